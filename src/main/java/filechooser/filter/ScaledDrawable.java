/*
 * Wraps another drawable and forces it to a fixed size given in dp, converted with the system
 * display density. Bounds, alpha and color filter are forwarded to the wrapped drawable. The
 * reported intrinsic size is the wrapped drawable's bounds, which the constructor sets to the
 * scaled size.
 */
package filechooser.filter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public class ScaledDrawable extends Drawable {

	public final Drawable wrapped;

	public ScaledDrawable(Drawable wrapped, float scaledWidth, float scaledHeight) {
		super();
		// The wrapped drawable is assigned before setBounds runs, so the overridden setBounds can
		// forward the bounds to it.
		this.wrapped = wrapped;
		final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		final float          density = metrics.density;
		// Converts dp to whole pixels with rounding. At density 2.0, 24 dp gives (int)(48 + 0.5) =
		// 48 px; at density 1.5, it gives 36 px.
		setBounds(0, 0, (int) (scaledWidth * density + .5f), (int) (scaledHeight * density + .5f));
	}

	@Override
	public void draw(Canvas canvas) {
		if (this.wrapped != null) {
			wrapped.draw(canvas);
		}
	}

	@Override
	public int getIntrinsicHeight() {
		return this.wrapped != null ? this.wrapped.getBounds()
			.height() : 0;
	}

	@Override
	public int getIntrinsicWidth() {
		return this.wrapped != null ? this.wrapped.getBounds()
			.width() : 0;
	}

	@Override
	public int getOpacity() {
		return this.wrapped != null ? this.wrapped.getOpacity() : 0;
	}

	@Override
	public void setAlpha(int alpha) {
		if (this.wrapped != null) {
			this.wrapped.setAlpha(alpha);
		}
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);

		if (this.wrapped != null) {
			this.wrapped.setBounds(left, top, right, bottom);
		}
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (this.wrapped != null) {
			this.wrapped.setColorFilter(cf);
		}
	}
}
