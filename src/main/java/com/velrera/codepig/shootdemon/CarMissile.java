/*
 * A missile that rises 20 pixels per Move call and reports true once its y drops below 0.
 */
package com.velrera.codepig.shootdemon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CarMissile {
	private float speedY;
	public int x;
	public int y;
	public int w;
	public int h;
	public Bitmap imgGun;

	public CarMissile(int x, int y) {
		this.x = x;
		this.y = y;

		this.imgGun = BitmapFactory.decodeResource(
				StudyView.mContext.getResources(), R.drawable.missile0);
		this.w = imgGun.getWidth() / 3;
		this.h = imgGun.getHeight() / 6;
		this.speedY = -20f;
		// Called once here, so a new missile starts 20 pixels above the given y.
		Move();
	}

	public boolean Move() {
		this.y += this.speedY;
		if (this.y < 0) {
			return true;
		} else
			return false;
	}

}
