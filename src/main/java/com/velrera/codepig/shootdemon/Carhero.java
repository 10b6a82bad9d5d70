/*
 * Animates a sprite by cycling frames and keeps its x within half its width of either screen edge,
 * zeroing dir whenever it is clamped; Move returns true once y goes below -32.
 */
package com.velrera.codepig.shootdemon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Carhero {
	private int imgNum;
	private Bitmap[] carFrames;
	public int x;
	public int y;
	public int w;
	public int h;
	public int dir;
	public Bitmap carImage;

	public Carhero(int x, int y) {
		imgNum = 0;
		carFrames = new Bitmap[8];
		this.x = x;
		this.y = y;
		for (int i = 0; i < carFrames.length; i++) {
			this.carFrames[i] = BitmapFactory.decodeResource(
					StudyView.mContext.getResources(),
					R.drawable.helo + i);
		}
		this.w = carFrames[0].getWidth() / 2;
		this.h = carFrames[0].getHeight() / 2;
		this.carImage = this.carFrames[imgNum + 1];

		Move();
	}

	public boolean Move() {
		imgNum++;
		// Only frames 0 to 3 are cycled, though eight are loaded; the constructor's call lands on
		// frame 1.
		if (imgNum > 3) {
			imgNum = 0;
		}
		carImage = carFrames[imgNum];
		if (x < w) {
			x = w;
			dir = 0;
		} else if (x > (StudyView.Width - w)) {
			x = StudyView.Width - w;
			dir = 0;
		}
		if (y < -32)
			return true;
		return false;
	}
}
