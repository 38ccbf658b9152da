/*
 * Models one anchor on a layout owner. The anchor can connect to a single target anchor, and the
 * target keeps a lazily created set of the anchors that point at it. connectWith checks the
 * pairing through isValidConnection unless forced. It records a margin plus a separate margin for
 * when the target's owner has visibility 8, and getResolvedOffset picks between the two when read.
 * reset undoes a connection by taking this anchor out of its target's set. getAnchor and
 * hasDependentsInLoop use the owner's side anchors to look for connections that lead back through
 * dependents.
 */
package app.core;

import app.core.ON0;
import app.core.pl0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class LayoutAnchor {
    public LayoutAnchor parent;
    public HashSet dependents = null;
    public int offset = 0;
    /**
     * Integer.MIN_VALUE means no gone margin was given, so getResolvedOffset falls back to offset.
     */
    public int resolvedOffset = Integer.MIN_VALUE;
    public boolean hasValue;
    public int value;
    public final int type;
    public final LayoutOwner owner;
    public Solver solverHelper;

    public LayoutAnchor(LayoutOwner owner, int mixType) {
        this.owner = owner;
        this.type = mixType;
    }

    /**
     * An existing Solver is reset and reused; a new one is allocated only on first use.
     */
    public final void ensureSolver() {
        Solver solverHelper1 = this.solverHelper;
        if (solverHelper1 == null) {
            this.solverHelper = new Solver(1);
        } else {
            solverHelper1.reset();
        }
    }

    public final void setMargin(int margin) {
        this.value = margin;
        this.hasValue = true;
    }

    public final void connect(LayoutAnchor target, int margin) {
        this.connectWith(target, margin, Integer.MIN_VALUE, false);
    }

    public final boolean connectWith(LayoutAnchor target, int margin, int goneMargin, boolean forceConnect) {
        // A null target counts as a successful disconnect.
        if (target == null) {
            this.reset();
            return true;
        }
        if (forceConnect || isValidConnection(target)) {
            this.parent = target;
            // The set is created on first use, and reset sets it back to null once it is empty, so
            // null means no dependents.
            if (this.parent.dependents == null) {
                this.parent.dependents = new HashSet();
            }
            HashSet dependents = this.parent.dependents;
            if (dependents != null) {
                dependents.add(this);
            }
            this.offset = margin;
            // connect passes Integer.MIN_VALUE here, so an anchor linked through connect has no
            // gone margin.
            this.resolvedOffset = goneMargin;
            return true;
        } else {
            return false;
        }
    }

    public final void applyToDependents(int orientation, ChainWidget widget, ArrayList list) {
        HashSet dependents = this.dependents;
        if (dependents != null) {
            // HashSet order is unspecified, so dependents reach ON0.m in no fixed order.
            Iterator iterator = dependents.iterator();
            while (iterator.hasNext()) {
                LayoutAnchor next = (LayoutAnchor) iterator.next();
                LayoutOwner owner = next.owner;
                ON0.m(owner, orientation, list, widget);
            }
        }
    }

    public final int getMargin() {
        if (!this.hasValue) {
            return 0;
        }
        return this.value;
    }

    public final int getResolvedOffset() {
        // Example: with offset 16 and gone margin 4, the result is 0 if this owner has visibility
        // 8, 4 if only the target's owner does, and 16 otherwise.
        if (this.owner.visibility == 8) {
            return 0;
        }
        int resolvedOffset = this.resolvedOffset;
        if (resolvedOffset != Integer.MIN_VALUE && this.parent != null) {
            LayoutOwner parent = this.parent.owner;
            if (parent.visibility == 8) {
                return resolvedOffset;
            }
        }
        return this.offset;
    }

    public final boolean isConnected() {
        return this.parent != null;
    }

    public final boolean hasDependentsInLoop() {
        HashSet dependents = this.dependents;
        if (dependents == null) {
            return false;
        }
        Iterator iterator = dependents.iterator();
        while (iterator.hasNext()) {
            LayoutAnchor widget = (LayoutAnchor) iterator.next();
            // For each dependent, the matching side anchor of that dependent's owner is fetched;
            // one connected side is enough to return true.
            LayoutAnchor anchor = widget.getAnchor();
            if (anchor.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final LayoutAnchor getAnchor() {
        int i = ListUtils.ordinal(this.type);
        LayoutOwner owner = this.owner;
        // Ordinals 1 to 4 select the owner's right, bottom, left and top anchors. Ordinals 0 and 5
        // to 8 give null, and any other value throws an AssertionError.
        switch (i) {
            case 1:
                return owner.rightAnchor;
            case 2:
                return owner.bottomAnchor;
            case 3:
                return owner.leftAnchor;
            case 4:
                return owner.topAnchor;
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            default:
                throw new AssertionError(ErrorMessages.typeName(this.type));
        }
    }

    public final boolean isValidConnection(LayoutAnchor target) {
        if (target == null) {
            return false;
        }
        int type = this.type;
        LayoutOwner mixType = target.owner;
        int mixType2 = target.type;
        // Two anchors of the same type always pair, except type 6, which needs both owners to have
        // a baseline.
        if (mixType2 == type) {
            return type != 6 || (mixType.hasBaseline && this.owner.hasBaseline);
        }
        // The case is chosen by the ordinal of this anchor's type, but target.type is compared as
        // a raw value. Example: ordinal 1 with target type 4 is valid, while target type 8 is
        // valid only when the target's owner is a pl0.
        switch (ListUtils.ordinal(type)) {
            case 1:
            case 3: {
                boolean bl = mixType2 == 2 || mixType2 == 4;
                boolean allowsGoneWidget = mixType instanceof pl0;
                if (allowsGoneWidget) {
                    bl |= mixType2 == 8;
                }
                return bl;
            }
            case 2:
            case 4: {
                boolean bl = mixType2 == 3 || mixType2 == 5;
                boolean allowsGoneWidget = mixType instanceof pl0;
                if (allowsGoneWidget) {
                    bl |= mixType2 == 9;
                }
                return bl;
            }
            case 5:
                return mixType2 != 2 && mixType2 != 4;
            case 6:
                boolean dual = mixType2 == 6;
                return !dual && mixType2 != 8 && mixType2 != 9;
            case 0:
            case 7:
            case 8:
                return false;
            default:
                throw new AssertionError(ErrorMessages.typeName(type));
        }
    }

    public final void reset() {
        LayoutAnchor parent = this.parent;
        if (parent != null) {
            HashSet dependents = parent.dependents;
            if (dependents != null) {
                dependents.remove(this);
                if (this.parent.dependents.size() == 0) {
                    this.parent.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.parent = null;
        this.offset = 0;
        this.resolvedOffset = Integer.MIN_VALUE;
        this.hasValue = false;
        this.value = 0;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + ErrorMessages.typeName(this.type);
    }
}
