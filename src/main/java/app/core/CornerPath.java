/*
 * Adds an arc and two lines around the x = width edge to a path builder, using the radius stored
 * slightly reduced.
 */
package app.core;

public final class CornerPath extends LayerConfig{
	public final float radius;
	public CornerPath(float radius){
		super(0);
		this.radius=radius-0.001f;
	}

    @Override
	public final void buildPath(float shadowSize, float width, float height, PathBuilder builder){
		double d=this.radius;
		// For radius r, offset and rise both equal r/√2; r = 10 gives about 7.07 each, with top =
		// -(√2·r - r) ≈ -4.14.
		float offset=(float)(Math.sqrt(2.0)*d/2.0);
		float rise = (float) Math.sqrt(Math.pow(d, 2.0) - Math.pow(offset, 2.0));
		builder.arcTo(width-offset, (float)-(Math.sqrt(2.0)*d-d)+rise, 270.0f, 0.0f);
		builder.lineTo(width, (float)-(Math.sqrt(2.0)*d-d));
		builder.lineTo(width+offset, (float)-(Math.sqrt(2.0)*d-d)+rise);
	}
}
