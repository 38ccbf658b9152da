/*
 * Composite layout node that lays out its child BorderStrategy nodes left to right into one
 * HorizontalGroup. compose walks the children with a ListIterator, skipping BreakMarker runs while
 * noting a break position, choosing each child's effective state from its neighbors, merging
 * adjacent CharSymbolNode pairs into ligatures or adding kerning, and inserting Spacing between
 * consecutive children that are not LayoutMeasure. previousStep carries the last composed step
 * across iterations and into NodeAware children, and is reset to null when compose returns. Start
 * and end states come from the first and last child, or 0 when there are none.
 */
package app.core;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

public final class CompositeNode extends BorderStrategy implements NodeAware {
    /**
     * Previous end states 1, 2, 3, 4 and 6; a child starting in state 2 gets state 0 when the step
     * before it ends in one of these.
     */
    public static final BitSet BREAK_AFTER;
    /**
     * Type codes 0 through 6; only a following CharSymbolNode whose typeCode is in this set is
     * tried for a ligature or kerning.
     */
    public static final BitSet KEEP_WITH_NEXT;
    public final LinkedList children = new LinkedList();
    public boolean hasPending = false;
    /**
     * An outside value set through setPreviousStep reaches the first child's state check and
     * NodeAware hand-off, then is cleared when compose ends.
     */
    public StepState previousStep = null;

    static {
        BitSet bitSet = new BitSet(16);
        BREAK_AFTER = bitSet;
        bitSet.set(2);
        bitSet.set(1);
        bitSet.set(3);
        bitSet.set(4);
        bitSet.set(6);
        BitSet bitSet2 = new BitSet(16);
        KEEP_WITH_NEXT = bitSet2;
        bitSet2.set(0);
        bitSet2.set(1);
        bitSet2.set(2);
        bitSet2.set(3);
        bitSet2.set(4);
        bitSet2.set(5);
        bitSet2.set(6);
    }

    public CompositeNode() {
    }

    /**
     * A CompositeNode argument is flattened by copying its children into this list, sharing the
     * child objects; any other node becomes the only child, and null leaves the list empty.
     */
    public CompositeNode(BorderStrategy bk) {
        if (bk != null) {
            if (bk instanceof CompositeNode) {
                children.addAll(((CompositeNode) bk).children);
            } else {
                children.add(bk);
            }
        }
    }

    @Override
    public final void setPreviousStep(StepState st) {
        this.previousStep = st;
    }

    @Override
    public final Glyph compose(LayoutInput ms) {
        TextMetrics metrics = ms.metrics;
        // Pending values on the input go into this group and are cleared, so a later compose with
        // the same input does not add them again.
        HorizontalGroup hb = new HorizontalGroup(ms.pendingFirst, ms.pendingSecond, 0);
        ms.pendingFirst = null;
        ms.pendingSecond = null;
        ListIterator iter = this.children.listIterator();
        while (iter.hasNext()) {
            BorderStrategy next;
            boolean curIsSpace = false;
            // Skips BreakMarker children and notes that one was seen; if the list ends in markers,
            // the last marker itself becomes the current child.
            for (next = (BorderStrategy) iter.next(); next instanceof BreakMarker; next = (BorderStrategy) iter.next()) {
                if (!curIsSpace) curIsSpace = true;
                if (!iter.hasNext()) break;
            }
            // State -1 means no override, so the node's own start or end state is read wherever
            // the step is consulted.
            StepState curStep = new StepState(3);
            curStep.kerned = false;
            curStep.state = -1;
            curStep.node = next;
            BorderStrategy after = null;
            // Peeks at the following child without consuming it; after stays null for the last
            // child.
            if (iter.hasNext()) {
                after = (BorderStrategy) iter.next();
                iter.previous();
            }
            StepState prevStep = this.previousStep;
            int type = curStep.state;
            if (type < 0) type = ((BorderStrategy) curStep.node).getStartState();
            boolean isAddRow = false;
            // A child starting in state 2 is forced to state 0 when there is no previous step,
            // when the previous step ends in a BREAK_AFTER state, or when it is the last child.
            // Example: a previous end state of 4 is in BREAK_AFTER, so the state becomes 0.
            if (type == 2) {
                if (prevStep == null) {
                    isAddRow = true;
                } else {
                    BitSet bitSet = BREAK_AFTER;
                    int prevType = prevStep.state;
                    if (prevType < 0) prevType = ((BorderStrategy) prevStep.node).getEndState();
                    if (bitSet.get(prevType) || after == null) {
                        isAddRow = true;
                    }
                }
            }
            if (isAddRow) {
                curStep.state = 0;
            } else if (after != null) {
                int curType = curStep.state;
                if (curType < 0) curType = ((BorderStrategy) curStep.node).getEndState();
                if (curType == 2) {
                    int afterType = after.getStartState();
                    if (afterType == 3 || afterType == 5 || afterType == 6) {
                        curStep.state = 0;
                    }
                }
            }
            // Merge adjacent characters into a ligature, or else take the kerning between them
            float kern;
            while (true) {
                if (iter.hasNext()) {
                    int curType = curStep.state;
                    if (curType < 0) {
                        curType = ((BorderStrategy) curStep.node).getEndState();
                    }
                    if (curType == 0 && (((BorderStrategy) curStep.node) instanceof CharSymbolNode)) {
                        // Consumes the candidate neighbor; every path that does not merge it steps
                        // back with iter.previous, so it is still composed as its own child.
                        BorderStrategy nextNext = (BorderStrategy) iter.next();
                        if (nextNext instanceof CharSymbolNode && KEEP_WITH_NEXT.get(nextNext.typeCode)) {
                            curStep.kerned = true;
                            GlyphInfo curkey = ((CharSymbolNode) ((BorderStrategy) curStep.node)).getGlyphInfo(metrics);
                            GlyphInfo nextkey = ((CharSymbolNode) nextNext).getGlyphInfo(metrics);
                            DefaultFontMetrics fm = (DefaultFontMetrics) metrics;
                            fm.getClass();
                            GlyphInfo lig;
                            // Ligatures and kerning are looked up only between glyphs of the same
                            // font, keyed by the pair of characters.
                            if (curkey.fontId == nextkey.fontId) {
                                FontRegistry font = DefaultFontMetrics.fontInfos[curkey.fontId];
                                Character g = (Character) font.ligatures.get(new CharPair(curkey.character, nextkey.character));
                                if (g != null) {
                                    lig = new GlyphInfo(g, font.fontId, font.fontId);
                                } else {
                                    lig = null;
                                }
                            } else {
                                lig = null;
                            }
                            if (lig == null) {
                                int fontSize = ms.size;
                                fm.getClass();
                                if (curkey.fontId == nextkey.fontId) {
                                    FontRegistry font = DefaultFontMetrics.fontInfos[curkey.fontId];
                                    float size = DefaultFontMetrics.sizeFactor(fontSize);
                                    HashMap parameters = LayoutParameters.values;
                                    float scaled = size * 1.0F;
                                    Object pairKern = font.kerning.get(new CharPair(curkey.character, nextkey.character));
                                    if (pairKern != null) {
                                        // Kerning is the pair's table value times the sizeFactor
                                        // for ms.size; a missing entry or different fonts give 0.
                                        kern = scaled * (Float) pairKern;
                                    } else {
                                        kern = 0.0F;
                                    }
                                } else {
                                    kern = 0.0F;
                                }
                                iter.previous();
                                break;
                            }
                            // On a ligature the neighbor stays consumed and the merged glyph
                            // replaces the current node with a fresh state and no kern flag, and
                            // the loop then checks the merged node against the next child.
                            FixedCharNode fixed = new FixedCharNode(lig);
                            curStep.kerned = false;
                            curStep.state = -1;
                            curStep.node = fixed;
                            continue;
                        }
                        iter.previous();
                    }
                }
                kern = 0.0F;
                break;
            }

            // Spacing is added only when the current child is not at index 0, a previous step
            // exists and neither node is a LayoutMeasure; it uses the previous end state and the
            // current start state, with any state override taking precedence.
            if (iter.previousIndex() != 0) {
                if (this.previousStep != null) {
                    BorderStrategy prevNode = (BorderStrategy) this.previousStep.node;
                    if (!(prevNode instanceof LayoutMeasure)
                            && !(((BorderStrategy) curStep.node) instanceof LayoutMeasure)) {
                        int from = this.previousStep.state;
                        if (from < 0) from = prevNode.getEndState();
                        int to = curStep.state;
                        if (to < 0) to = ((BorderStrategy) curStep.node).getStartState();
                        hb.add(Spacing.create(from, to, ms));
                    }
                }
            }
            StepState prev = this.previousStep;
            BorderStrategy currentNode = (BorderStrategy) curStep.node;
            if (currentNode instanceof NodeAware) {
                ((NodeAware) currentNode).setPreviousStep(prev);
            }
            // inKernPair is set only around this child's compose call and reset right after it.
            if (curStep.kerned) {
                CharSymbolNode letter = (CharSymbolNode) ((BorderStrategy) curStep.node);
                letter.inKernPair = true;
            }
            Glyph ge = ((BorderStrategy) curStep.node).compose(ms);
            if (curStep.kerned) {
                CharSymbolNode letter = (CharSymbolNode) ((BorderStrategy) curStep.node);
                letter.inKernPair = false;
            }
            currentNode = (BorderStrategy) curStep.node;
            if (currentNode instanceof CharNode) {
                CharNode text = (CharNode) currentNode;
                // For a CharNode with addItalic, the glyph's alpha is folded into its width and
                // then zeroed.
                if (text.addItalic && ge instanceof CharGlyph) {
                    CharGlyph c = (CharGlyph) ge;
                    c.width += c.alpha;
                    c.alpha = 0;
                }
            }
            // Records the index this glyph is about to take in hb, for example 3 when hb holds
            // three children, when markers preceded it or the original child is a digit CharNode;
            // the test uses next, not a ligature that replaced it.
            if (curIsSpace || next instanceof CharNode && Character.isDigit(((CharNode) next).character)) {
                int xEnd = hb.children.size();
                if (((ArrayList) hb.breakPositions) == null) {
                    hb.breakPositions = new ArrayList();
                }
                ((ArrayList) hb.breakPositions).add(xEnd);
            }
            hb.add(ge);
            ms.lastId = ge.getLastId();
            // Kerning that is not effectively zero follows the glyph as an EdgeShape built from
            // kern.
            if (Math.abs(kern) > 0.0000001F) {
                hb.add(new EdgeShape(kern, 0.0F, 0.0F, 0.0F));
            }
            // LayoutMeasure children are not kept as previous steps, so spacing and state checks
            // look past them to the child before.
            if (!(((BorderStrategy) curStep.node) instanceof LayoutMeasure)) {
                this.previousStep = curStep;
            }
        }
        this.previousStep = null;
        return hb;
    }

    @Override
    public final int getStartState() {
        // An empty composite reports 0 for both its start and end state.
        return children.size() == 0
                ? 0
                : ((BorderStrategy) children.get(0)).getStartState();
    }

    @Override
    public final int getEndState() {
        return children.size() == 0
                ? 0
                : ((BorderStrategy) children.get(children.size() - 1)).getEndState();
    }

    public final void addChild(BorderStrategy bk) {
        if (bk != null) {
            children.add(bk);
        }
    }

    public final BorderStrategy removeLastChild() {
        // An empty list yields a new LayoutMeasure(0, 0, 3) rather than null or an exception.
        return children.size() != 0
                ? (BorderStrategy) children.removeLast()
                : new LayoutMeasure(0.0F, 0.0F, 3);
    }
}
