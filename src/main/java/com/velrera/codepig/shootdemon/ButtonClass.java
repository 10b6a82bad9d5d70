/*
 * Loads one or two bitmaps per button from drawable resources picked by an index, scales them to
 * fractions of StudyView's screen Width and Height, and exposes the current image plus a position
 * and half-size. StudyView.mContext, Width and Height must be set before either constructor runs,
 * since both read them. btn_press shows the second image and sets crash to 1, and buttonDelayed
 * shows the first again. Only the three-argument constructor fills the second slot.
 */
package com.velrera.codepig.shootdemon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ButtonClass {
	public int whichPic;
	/**
	 * Slot 0 is the image shown at rest, and slot 1 is the one shown by btn_press.
	 */
	private Bitmap[] button_pics = new Bitmap[2];

	public int x;
	public int y;
	public int w;
	public int h;

	public Bitmap button_img;
	/**
	 * Set to 1 by btn_press; nothing in this class sets it back to 0.
	 */
	public int crash = 0;

	public ButtonClass(int x, int y, int whichId) {
		this.x = x;
		this.y = y;
		this.whichPic = whichId;

		for (int i = 0; i < button_pics.length; i++) {
			// The resource id is found by offset from b00_l, two per index, so index 3 reads
			// b00_l+6 and b00_l+7; this relies on those ids being consecutive.
			button_pics[i] = BitmapFactory.decodeResource(
					StudyView.mContext.getResources(), R.drawable.b00_l+this.whichPic*2+i);
			if (this.whichPic == 9 || this.whichPic == 10 || this.whichPic == 11
					|| this.whichPic == 12) {
				// Each size is an integer fraction of the screen; on a 1080-wide screen indexes 0
				// to 5 and 9 to 12 become 98 by 98 squares. Indexes not listed keep their decoded
				// size.
				final int Width = StudyView.Width / 11;
				button_pics[i] = Bitmap.createScaledBitmap(button_pics[i], Width, Width,
						true);
			}
			if (this.whichPic >= 0 && this.whichPic <= 5) {

				final int Width = StudyView.Width / 11;
				button_pics[i] = Bitmap.createScaledBitmap(button_pics[i], Width, Width,
						true);
			}
			
			if (this.whichPic == 13) {

				final int Width = StudyView.Width / 4;
 
				final int Height = StudyView.Height / 5;
				button_pics[i] = Bitmap.createScaledBitmap(button_pics[i], Width,
						Height, true);
			}
			if (this.whichPic == 6) {

				final int Width = StudyView.Width / 10;

				final int Height = StudyView.Height / 6;
				button_pics[i] = Bitmap.createScaledBitmap(button_pics[i], Width,
						Height, true);
			}
			if (this.whichPic == 7) {

				final int Width = StudyView.Width / 15;

				final int Height = StudyView.Height / 12;
				button_pics[i] = Bitmap.createScaledBitmap(button_pics[i], Width,
						Height, true);
			}
			if (this.whichPic == 8) {

				final int Width = StudyView.Width / 8;

				final int Height = StudyView.Height / 6;
				button_pics[i] = Bitmap.createScaledBitmap(button_pics[i], Width,
						Height, true);
			}
			if (this.whichPic == 39) {

				final int Width = StudyView.Width / 9;

				final int Height = StudyView.Height / 10;
				button_pics[i] = Bitmap.createScaledBitmap(button_pics[i], Width,
						Height, true);
			}
		}
		// w and h are half the size of the first image, so a 98-pixel square gives 49.
		w = button_pics[0].getWidth() / 2;
		h = button_pics[0].getHeight() / 2;
		button_img = button_pics[0];
	}

	public ButtonClass(int x, int y, int whichId, int xx) {
		this.x = x;
		this.y = y;

		this.whichPic = whichId;

		// Only slot 0 is loaded here, at an offset of whichPic from back.
		button_pics[0] = BitmapFactory.decodeResource(StudyView.mContext.getResources(),
				R.drawable.back+this.whichPic);
		if (this.whichPic == 0) {
			final int Width = StudyView.Width;
			final int Height = StudyView.Height / 10;
			button_pics[0] = Bitmap.createScaledBitmap(button_pics[0], Width, Height,
					true);
		}
		if (this.whichPic == 2) {
			final int Width = StudyView.Width * 2;
			final int Height = StudyView.Height / 15;
			button_pics[0] = Bitmap.createScaledBitmap(button_pics[0], Width, Height,
					true);
		}

		// Later blocks can rescale a bitmap this block already scaled: index 6 ends at Width/30 by
		// Height/40, index 7 at a Width/12 square, and 4 and 5 at full screen.
		if (this.whichPic > 2 && this.whichPic < 8) {
			final int Width = StudyView.Width;
			final int Height = StudyView.Height / 10;
			button_pics[0] = Bitmap.createScaledBitmap(button_pics[0], Width, Height,
					true);
		}
		if (this.whichPic == 8) {
			final int Width = StudyView.Width / 3;
			final int Height = StudyView.Height / 5;
			button_pics[0] = Bitmap.createScaledBitmap(button_pics[0], Width, Height,
					true);
		}
		if (this.whichPic == 6) {
			final int Width = StudyView.Width / 30;
			final int Height = StudyView.Height / 40;
			button_pics[0] = Bitmap.createScaledBitmap(button_pics[0], Width, Height,
					true);
		}
		if (this.whichPic == 7) {
			final int Width = StudyView.Width / 12;
			button_pics[0] = Bitmap.createScaledBitmap(button_pics[0], Width, Width,
					true);
		}
		if (this.whichPic == 1 || this.whichPic == 4 || this.whichPic == 5) {
			final int Width = StudyView.Width*1;
			final int Height = StudyView.Height/1;
			button_pics[0] = Bitmap.createScaledBitmap(button_pics[0], Width, Height,
					true);
		}
		if (this.whichPic == 9) {
			final int Width = StudyView.Width/3;
			final int Height = StudyView.Height/6;
			button_pics[0] = Bitmap.createScaledBitmap(button_pics[0], Width, Height,
					true);
		}
		w = button_pics[0].getWidth() / 2;
		h = button_pics[0].getHeight() / 2;
		button_img = button_pics[0];
	}

	public void buttonDelayed() {
		button_img = button_pics[0];
	}

	public void btn_press() {
		button_img = button_pics[1];
		crash = 1;
	}

	public void btn_exit() {
		System.exit(0);
	}
}
