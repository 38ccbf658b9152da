/*
 * Renders a group of animated shape contents built from a list of item factories, with an optional
 * transform that supplies a matrix and an opacity. Drawing, bounds and path queries all walk the
 * children from last to first, and prefix the group transform to the matrix the caller passes.
 * Drawable children (i10) take part in drawing and bounds, Id1 children in the combined path, and
 * rz0 children in key-path resolution. The matrix, path and rectangle fields are scratch objects
 * reused on every call, so a path returned by h is cleared by the next call.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import app.core.HH0;
import app.core.Id1;
import app.core.gM;
import app.core.i10;
import app.core.oF1;
import app.core.qn;
import app.core.qz0;
import app.core.rz0;

import java.util.ArrayList;
import java.util.List;

public final class DrawableGroup implements i10, Id1, Executable, rz0 {
    /**
     * Paint whose alpha is set to the group alpha before an offscreen layer is saved in g.
     */
    public final AlphaPaint alphaPaint;
    /**
     * Scratch bounds for the offscreen layer in g, reset before each use because e only grows the
     * rectangle it is given.
     */
    public final RectF contentBounds;
    public final RenderHost host;
    public final boolean hidden;
    public final List contents;
    public final String name;
    public final Matrix matrix;
    public final Path path;
    /**
     * Built lazily by getPathContents and never rebuilt, so it reflects contents as of the first
     * call.
     */
    public ArrayList pathContents;
    /**
     * Null unless the item list held a ShapeLayerFactory; every transform-dependent step checks
     * for null first.
     */
    public AnimatorValues transform;
    public final RectF tempBounds;

    /**
     * Takes the name from shapeGroup.a and the hidden flag from shapeGroup.c, builds the children
     * from shapeGroup.b, and uses the first ShapeLayerFactory in that same list as the transform
     * source.
     */
    public DrawableGroup(RenderHost renderHost, qn baseLayer, oF1 shapeGroup, HH0 lottieComposition) {
        this(renderHost, baseLayer, shapeGroup.a, shapeGroup.c, createContents(renderHost, baseLayer, shapeGroup, lottieComposition), findShapeLayerFactory(shapeGroup.b));
    }

    @Override
    public final void execute() {
        // The constructor registers this group with the transform through addListener, so a
        // transform change leads here and asks the host to redraw.
        this.host.invalidateSelf();
    }

    @Override
    public final void b(qz0 keyPath, int i, ArrayList arrayList, qz0 keyPath2) {
        String str = this.name;
        // The root container takes part in every key path.
        if (keyPath.c(i, str) || "__container".equals(str)) {
            if (!"__container".equals(str)) {
                // A copy of keyPath2 gets this name appended, so siblings never see each other's
                // names; when keyPath.a(i, name) holds, a further copy with field b set to this
                // group is added to the results.
                keyPath2 = new qz0(keyPath2);
                keyPath2.a.add(str);
                if (keyPath.a(i, str)) {
                    qz0 keyPath3 = new qz0(keyPath2);
                    keyPath3.b = this;
                    arrayList.add(keyPath3);
                }
            }
            // Children are searched only when keyPath.d(i, name) holds, at depth i advanced by
            // keyPath.b(i, name), and each receives the extended copy of keyPath2.
            if (keyPath.d(i, str)) {
                int b = keyPath.b(i, str) + i;
                for (int i2 = 0; i2 < this.contents.size(); i2++) {
                    ListUpdater listUpdater = (ListUpdater) this.contents.get(i2);
                    if (listUpdater instanceof rz0) {
                        ((rz0) listUpdater).b(keyPath, b, arrayList, keyPath2);
                    }
                }
            }
        }
    }

    @Override
    public final void applyChanges(List list, List list2) {
        // Each child, from last to first, receives the incoming list plus every later sibling
        // already appended, and the sublist of siblings before it. For children [A, B, C] and
        // incoming [X], C sees [X] and [A, B], B sees [X, C] and [A], and A sees [X, C, B] and [].
        int size = list.size();
        List list3 = this.contents;
        ArrayList arrayList = new ArrayList(list3.size() + size);
        arrayList.addAll(list);
        for (int size2 = list3.size() - 1; size2 >= 0; size2--) {
            ListUpdater listUpdater = (ListUpdater) list3.get(size2);
            listUpdater.applyChanges(arrayList, list3.subList(0, size2));
            arrayList.add(listUpdater);
        }
    }

    @Override
    public final void d(ShareDialogRunnable shareDialogRunnable, Object obj) {
        // Only the transform takes value callbacks; without one the call is ignored.
        AnimatorValues animatorValues = this.transform;
        if (animatorValues != null) {
            animatorValues.applyValueCallback(shareDialogRunnable, obj);
        }
    }

    @Override
    public final void e(RectF rectF, Matrix matrix, boolean z) {
        // The group transform is pre-concatenated, so it applies in the group's local space before
        // the caller's matrix.
        Matrix matrix2 = this.matrix;
        matrix2.set(matrix);
        AnimatorValues animatorValues = this.transform;
        if (animatorValues != null) {
            matrix2.preConcat(animatorValues.getMatrix());
        }
        RectF rectF2 = this.tempBounds;
        // tempBounds is cleared before the loop and each child writes into it. rectF is owned by
        // the caller and is only grown here, never reset.
        rectF2.set(0.0f, 0.0f, 0.0f, 0.0f);
        List list = this.contents;
        for (int size = list.size() - 1; size >= 0; size--) {
            ListUpdater listUpdater = (ListUpdater) list.get(size);
            if (listUpdater instanceof i10) {
                ((i10) listUpdater).e(rectF2, matrix2, z);
                rectF.union(rectF2);
            }
        }
    }

    /**
     * Keeps the Id1 children in list order on the first call; later calls return the same list.
     */
    public final List getPathContents() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            int i = 0;
            while (true) {
                List list = this.contents;
                if (i >= list.size()) {
                    break;
                }
                ListUpdater listUpdater = (ListUpdater) list.get(i);
                if (listUpdater instanceof Id1) {
                    this.pathContents.add((Id1) listUpdater);
                }
                i++;
            }
        }
        return this.pathContents;
    }

    @Override
    public final void g(Canvas canvas, Matrix matrix, int i) {
        int i2;
        // A hidden group draws nothing, whatever alpha it is given.
        if (this.hidden) {
            return;
        }
        Matrix matrix2 = this.matrix;
        matrix2.set(matrix);
        AnimatorValues animatorValues = this.transform;
        if (animatorValues != null) {
            matrix2.preConcat(animatorValues.getMatrix());
            IntegerAnimation integerAnimation = (IntegerAnimation) animatorValues.opacity;
            if (integerAnimation == null) {
                i2 = 100;
            } else {
                i2 = ((Integer) integerAnimation.getValue()).intValue();
            }
            // Scales the incoming alpha (0 to 255) by the opacity percentage. Opacity 50 with
            // alpha 200 gives 0.5 * 200 / 255 * 255 = 100. Without an opacity animation the
            // percentage is 100, so alpha is unchanged.
            i = (int) ((i2 / 100.0f) * i / 255.0f * 255.0f);
        }
        // Two or more drawable children under a translucent group are drawn into one layer,
        // so the group alpha is applied once instead of per child.
        boolean z = this.host.applyOpacityToLayers;
        boolean z2 = false;
        List list = this.contents;
        if (z) {
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                // The loop exits at the second drawable child, and a fully opaque group (255)
                // never gets a layer.
                if ((list.get(i4) instanceof i10) && (i3 = i3 + 1) >= 2) {
                    if (i != 255) {
                        z2 = true;
                    }
                    break;
                }
            }
        }
        if (z2) {
            RectF rectF = this.contentBounds;
            rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
            // The layer is sized to the children's bounds under the combined matrix.
            e(rectF, matrix2, true);
            AlphaPaint alphaPaint = this.alphaPaint;
            alphaPaint.setAlpha(i);
            CanvasUtils.saveLayer(canvas, rectF, alphaPaint);
        }
        if (z2) {
            // Inside the layer the children draw fully opaque, and the layer paint applies the
            // group alpha once on restore.
            i = 255;
        }
        // Children draw from last to first, so the first item in contents ends up on top.
        for (int size = list.size() - 1; size >= 0; size--) {
            Object obj = list.get(size);
            if (obj instanceof i10) {
                ((i10) obj).g(canvas, matrix2, i);
            }
        }
        // Pairs with the saveLayer above; both happen only when z2 is true.
        if (z2) {
            canvas.restore();
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path h() {
        // Unlike e and g, the path uses only the group transform and no parent matrix.
        Matrix matrix = this.matrix;
        matrix.reset();
        AnimatorValues animatorValues = this.transform;
        if (animatorValues != null) {
            matrix.set(animatorValues.getMatrix());
        }
        Path path = this.path;
        path.reset();
        // A hidden group yields an empty path, although the matrix has already been updated.
        if (this.hidden) {
            return path;
        }
        List list = this.contents;
        for (int size = list.size() - 1; size >= 0; size--) {
            ListUpdater listUpdater = (ListUpdater) list.get(size);
            if (listUpdater instanceof Id1) {
                path.addPath(((Id1) listUpdater).h(), matrix);
            }
        }
        return path;
    }

    public DrawableGroup(RenderHost renderHost, qn baseLayer, String str, boolean z, ArrayList arrayList, ShapeLayerFactory shapeLayerFactory) {
        this.alphaPaint = new AlphaPaint();
        this.contentBounds = new RectF();
        this.matrix = new Matrix();
        this.path = new Path();
        this.tempBounds = new RectF();
        this.name = str;
        this.host = renderHost;
        this.hidden = z;
        this.contents = arrayList;
        // The transform is attached to baseLayer and reports changes to this group's execute.
        if (shapeLayerFactory != null) {
            AnimatorValues animatorsValues = new AnimatorValues(shapeLayerFactory);
            this.transform = animatorsValues;
            animatorsValues.attachTo(baseLayer);
            this.transform.addListener(this);
        }
        // Updatable children are collected from last to first, then the second loop walks that
        // list backwards, so absorb runs in the original order. For [A, B, C] with A and C
        // updatable, A absorbs before C, and each gets an iterator placed after the last element
        // of contents.
        ArrayList arrayList2 = new ArrayList();
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ListUpdater listUpdater = (ListUpdater) arrayList.get(size);
            if (listUpdater instanceof Updatable) {
                arrayList2.add((Updatable) listUpdater);
            }
        }
        for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
            ((Updatable) arrayList2.get(size2)).absorb(arrayList.listIterator(arrayList.size()));
        }
    }

    /**
     * Items whose factory call returns null are left out, so contents can be shorter than the item
     * list.
     */
    private static ArrayList createContents(RenderHost renderHost, qn baseLayer, oF1 shapeGroup, HH0 lottieComposition) {
        List list = shapeGroup.b;
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ListUpdater content = ((gM) list.get(i)).a(renderHost, lottieComposition, baseLayer);
            if (content != null) {
                arrayList.add(content);
            }
        }
        return arrayList;
    }

    /**
     * Returns the first ShapeLayerFactory item, or null when there is none, which leaves the group
     * without a transform.
     */
    private static ShapeLayerFactory findShapeLayerFactory(List list) {
        for (int i = 0; i < list.size(); i++) {
            gM obj = (gM) list.get(i);
            if (obj instanceof ShapeLayerFactory) {
                return (ShapeLayerFactory) obj;
            }
        }
        return null;
    }
}
