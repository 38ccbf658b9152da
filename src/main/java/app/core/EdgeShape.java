/*
 * A Glyph built in one of two ways. The first takes two GlyphParts and sets kind 0. The second
 * takes four floats, stores them in inherited fields, passes null parts to the superclass and sets
 * kind 1. kind is fixed at construction, and getType returns -1 for both kinds.
 */
package app.core;

public final class EdgeShape extends Glyph {
	public final int kind;

	public EdgeShape(GlyphPart start, GlyphPart end) {
		super(start, end);
		this.kind = 0;
	}

	@Override
	public final int getType() {
		switch (this.kind) {
			case 0:
				return -1;
			default:
				return -1;
		}
	}

	@Override
	public final void draw(Canvas2 gc, float x, float y) {
		int kind = this.kind;
	}

	public EdgeShape(float alpha, float beta, float gamma, float delta) {
		super(null, null);
		this.kind = 1;
		this.alpha = alpha;
		this.beta = beta;
		this.gamma = gamma;
		this.delta = delta;
	}

	private void measureStart(Canvas2 gc, float x, float y) {
	}

	private void measureEnd(Canvas2 gc, float x, float y) {
	}
}
