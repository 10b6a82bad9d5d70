package com.velrera.codepig.shootdemon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A balloon carrying a number; w and h are half its image's size. It drifts left on each call to
 * Move.
 */
public class CarBalloon {
	public int x;
	public int y;
	public int w;
	public int h;
	public int kind;
	public String bNumber;
	public Bitmap imgBalloon;

	public CarBalloon(int x, int y, int kind, String bNumber) {
		this.x = x;
		this.y = y;
		this.kind = kind;
		this.bNumber = bNumber;

		// One image per kind, counted from R.drawable.balloon0.
		this.imgBalloon = BitmapFactory.decodeResource(
				StudyView.mContext.getResources(), R.drawable.balloon0 + kind);
		this.w = imgBalloon.getWidth() / 2;
		this.h = imgBalloon.getHeight() / 2;
	}

	public boolean Move(int gravity) {
		this.x -= 2 + gravity;
		// True once the balloon is wholly past the left edge.
		if (this.x < -this.w * 2) {
			return true;
		} else
			return false;
	}
}
