/*
 * Groups layout widgets into numbered chains and merges chains into one another. linkTo moves this
 * chain's widgets into a target chain, stamps each widget with the target's id on one axis, and
 * records the target in lastId. resolveLinks later uses lastId to find that target in a shared
 * list, and drops this chain from the list once it holds no widgets. computeSpan runs one
 * measurement pass over a chain's container and widgets and returns the container's extent on one
 * axis.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ChainWidget {
    public static int idCounter;
    /**
     * Id that resolveLinks matches against lastId and that linkTo writes into each moved widget.
     */
    public int chainId;
    public ArrayList chainedWidgets;
    /**
     * Id of the chain this one was last merged into; -1 makes resolveLinks skip the merge.
     */
    public int lastId;
    /**
     * Axis code: toString reads 0, 1 and 2 as horizontal, vertical and both, while linkTo treats 0
     * as horizontal and any other value as vertical.
     */
    public int style;
    public ArrayList widgets;

    public final void resolveLinks(ArrayList arrayList) {
        int size = this.widgets.size();
        int i = this.lastId;
        if (!(i == -1 || size <= 0)) {
            // Every chain in the list whose chainId equals lastId receives the widgets; the
            // contains check in linkTo keeps a widget from being added to a chain twice.
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                ChainWidget chainWidget = (ChainWidget) arrayList.get(i2);
                if (i == chainWidget.chainId) {
                    linkTo(this.style, chainWidget);
                }
            }
        }
        // The removal comes after the scan, so removing this chain cannot shift the indices the
        // loop is walking.
        if (size == 0) {
            arrayList.remove(this);
        }
    }

    /**
     * Axis i is 0 for horizontal and 1 for vertical; an empty chain returns 0 without measuring,
     * and the container measured is the first widget's.
     */
    public final int computeSpan(ND0 measurer, int i) {
        ArrayList arrayList = this.widgets;
        if (arrayList.size() == 0) {
            return 0;
        }
        ContainerWidget containerWidget = (ContainerWidget) ((LayoutOwner) arrayList.get(0)).container;
        measurer.startPass();
        containerWidget.measure(measurer, false);
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            ((LayoutOwner) arrayList.get(i2)).measure(measurer, false);
        }
        // Chains are measured only on the requested axis, and only when the container reports
        // chains on that axis.
        if (i == 0 && containerWidget.horizontalChains > 0) {
            cw0.measureChain(containerWidget, measurer, arrayList, 0);
        }
        if (i == 1 && containerWidget.verticalChains > 0) {
            cw0.measureChain(containerWidget, measurer, arrayList, 1);
        }
        // A failure in endPass is printed and swallowed, so a span is still returned from whatever
        // values the container holds.
        try {
            measurer.endPass();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.chainedWidgets = new ArrayList();
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            MeasureState measureState = new MeasureState(15);
            new WeakReference((LayoutOwner) arrayList.get(i3));
            int i4 = ((LayoutOwner) arrayList.get(i3)).left;
            ND0.sizeOf(i4);
            LayoutOwner layoutOwner = (LayoutOwner) arrayList.get(i3);
            int i5 = layoutOwner.top;
            ND0.sizeOf(i5);
            LayoutOwner layoutOwner2 = (LayoutOwner) arrayList.get(i3);
            int i6 = layoutOwner2.right;
            ND0.sizeOf(i6);
            LayoutOwner layoutOwner3 = (LayoutOwner) arrayList.get(i3);
            int i7 = layoutOwner3.bottom;
            ND0.sizeOf(i7);
            LayoutOwner layoutOwner4 = (LayoutOwner) arrayList.get(i3);
            int i8 = layoutOwner4.baseline;
            ND0.sizeOf(i8);
            this.chainedWidgets.add(measureState);
        }
        int i9 = 0;
        int i10 = 0;
        // The span is right minus left, or bottom minus top, each read through ND0.sizeOf: values
        // 10 and 250 give 240.
        if (i == 0) {
            i10 = ND0.sizeOf(containerWidget.left);
            i9 = ND0.sizeOf(containerWidget.right);
            measurer.startPass();
        } else {
            i10 = ND0.sizeOf(containerWidget.top);
            i9 = ND0.sizeOf(containerWidget.bottom);
            measurer.startPass();
        }
        return i9 - i10;
    }

    /**
     * Widgets stay in this chain's list as well; lastId is set last, so a later resolveLinks
     * routes to this target.
     */
    public final void linkTo(int i, ChainWidget chainWidget) {
        Iterator it = this.widgets.iterator();
        while (it.hasNext()) {
            LayoutOwner layoutOwner = (LayoutOwner) it.next();
            ArrayList arrayList = chainWidget.widgets;
            if (!arrayList.contains(layoutOwner)) {
                arrayList.add(layoutOwner);
            }
            int i2 = chainWidget.chainId;
            if (i == 0) {
                layoutOwner.horizontalChainId = i2;
            } else {
                layoutOwner.verticalChainId = i2;
            }
        }
        this.lastId = chainWidget.chainId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = this.style;
        sb.append(i == 0 ? "Horizontal" : i == 1 ? "Vertical" : i == 2 ? "Both" : "Unknown");
        sb.append(" [");
        String formatHeader = PathBuilder2.formatHeader(sb, this.chainId, "] <");
        Iterator it = this.widgets.iterator();
        while (it.hasNext()) {
            LayoutOwner layoutOwner = (LayoutOwner) it.next();
            formatHeader = D11.appendSeparated(formatHeader, " ").append(layoutOwner.debugName).toString();
        }
        return D11.appendSuffix(formatHeader, " >");
    }
}
