/*
 * Tests whether a point lies inside a polygon stored as parallel x and y arrays, built from a list
 * of points in perimeter order.
 */
package app.beauty.view;

import android.graphics.PointF;
import android.util.Log;

import java.util.List;

public class LassoPolygon {

	private int count;

	private float[] xs;
	private float[] ys;

	public LassoPolygon(List<PointF> points) {
		count = points.size();
		xs = new float[count];
		ys = new float[count];
		for (int i = 0; i < count; i++) {
			xs[i] = points.get(i).x;
			ys[i] = points.get(i).y;
		}
        Log.d("lasso", "lasso size:" + count);
	}


	// ray casting: toggles on each polygon edge crossed left of the point
	public boolean contains(float x, float y) {
		boolean res = false;
		// j trails i and starts at the last vertex, so the closing edge from the last point back
		// to the first is included; an empty list leaves the result false.
		for (int i = 0, j = count - 1; i < count; j = i++) {
			// The half-open comparison counts a vertex lying exactly on the ray only once, and it
			// guarantees the two y values differ, so the division below cannot be by zero.
			if (ys[i] < y && ys[j] >= y || ys[j] < y && ys[i] >= y)
				if (xs[i] + (y - ys[i]) / (ys[j] - ys[i]) * (xs[j] - xs[i]) < x)
					res = !res;
		}
		return res;
	}
}
