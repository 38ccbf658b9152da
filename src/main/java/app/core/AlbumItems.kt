/*
 * Composes one album row inside a restart group: a clickable row holding a bordered, rounded cover
 * box with the album's remote image, a spacer, and a weighted column with the album name over the
 * artist name. The row is skipped when the composer reports both inputs unchanged, and the click
 * wrapper is remembered so it is rebuilt only when onClick changes. Each layout node is opened
 * with startReusableNode, given its measure policy, locals, key and modifier in that order, then
 * closed with end(true), so starts and ends must stay paired.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("AlbumItems")

package app.core

import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.player.AlbumDetailData

import unnamed.ComposableLambdaWrapper
import unnamed.ComposeShortcuts
import unnamed.DelegatingLambda

// The album row, moved out of the left-out MiscUtils.kt's companion (whose album list calls it) as a top-level
// function, so that ComposableLambdaWrapper's restart (kind 1) can call it in the build.
fun AlbumItem(music: AlbumDetailData, onClick: Action0, composer: UiComposer, changed: Int) {
    val current = composer as UiComposerImpl
    current.startRestartGroup(-1575478404)
    // Bits 0xe carry the caller's knowledge of music; when they are 0 the composer compares it,
    // giving 4 if it changed and 2 if not.
    var dirty = if ((changed and 0xe) == 0) {
        (if (current.changed(music)) 4 else 2) or changed
    } else {
        changed
    }
    // Bits 0x70 do the same for onClick: 32 if the instance changed, 16 if not; a caller that
    // already set these bits keeps them.
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (current.changedInstance(onClick)) 32 else 16
    }
    // Skip only when both inputs are known unchanged and bit 0 is clear: music 2 plus onClick 16
    // gives 18, while a new onClick gives 2 or 32 = 34, and 34 and 0x5b is 2, so the row
    // recomposes.
    if ((dirty and 0x5b) == 18 && current.isSkipping()) {
        current.skipToGroupEnd()
    } else {
        val modifierRoot = ModifierCompanion
        val fillWidth = androidx.compose.foundation.layout.d.a_4
        current.startReplaceGroup(-1604712840)
        // The remembered click wrapper is replaced when onClick changed or on first composition,
        // when the slot still holds ComposerDefaults.EMPTY, so taps reach the current onClick.
        val onClickChanged = (dirty and 0x70) == 32
        var clickAction = current.rememberedValue()
        if (onClickChanged || clickAction === ComposerDefaults.EMPTY) {
            clickAction = DelegatingLambda(onClick, 5)
            current.updateRememberedValue(clickAction)
        }
        val rowClick = clickAction as Action0
        current.end(false)
        val rowModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.a_2.f(fillWidth, false, null, rowClick, 7), 0.0f, 12f, 1
        )
        val centerVertically = Alignments.CENTER_VERTICALLY
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.ROW_START, centerVertically, current, 48)
        val rowKey = current.compoundKeyHash
        val rowLocals = current.currentLocals()
        val rowMaterialized = ComposeSupport.materializeModifier(current, rowModifier)
        val constructor = NodeSetters.CONSTRUCTOR
        // The applier is checked once and the result reused before each of the four nodes; a wrong
        // applier ends composition with a NullPointerException after invalidApplier.
        val validApplier = current.applier is NodeApplier
        if (!validApplier) {
            ComposeRuntime.invalidApplier()
            throw NullPointerException()
        }
        // On insertion a node is created from the constructor; on recomposition the node already
        // in this slot is reused and only its values are set below.
        current.startReusableNode()
        if (current.inserting) {
            current.createNode(constructor)
        } else {
            current.useNode()
        }
        val policySetter = NodeSetters.MEASURE_POLICY_SETTER
        ComposeSupport.setNodeValue(current, policySetter, rowPolicy)
        val localsSetter = NodeSetters.LOCALS_SETTER
        ComposeSupport.setNodeValue(current, localsSetter, rowLocals)
        val keySetter = NodeSetters.KEY_SETTER
        // The composite key hash is written only when inserting or when the remembered value
        // differs from it.
        if (current.inserting || current.rememberedValue() != rowKey) {
            ComposeShortcuts.updateCompositeKey(rowKey, current, rowKey, keySetter)
        }
        val modifierSetter = NodeSetters.MODIFIER_SETTER
        ComposeSupport.setNodeValue(current, modifierSetter, rowMaterialized)
        val coverSize = androidx.compose.foundation.layout.d.i(modifierRoot, 48f)
        val borderColor = ColorValues.NEUTRAL
        // The same 8 rounds the cover's corners and is passed again to build the spacer after the
        // cover.
        val corner = 8f
        val coverModifier = BorderHelper.border(coverSize, 1f, borderColor, Shapes.rounded(corner))
        val coverPolicy = BoxHelper.boxPolicy(Alignments.CENTER, false)
        val coverKey = current.compoundKeyHash
        val coverLocals = current.currentLocals()
        val coverMaterialized = ComposeSupport.materializeModifier(current, coverModifier)
        if (!validApplier) {
            ComposeRuntime.invalidApplier()
            throw NullPointerException()
        }
        current.startReusableNode()
        if (current.inserting) {
            current.createNode(constructor)
        } else {
            current.useNode()
        }
        ComposeSupport.setNodeValue(current, policySetter, coverPolicy)
        ComposeSupport.setNodeValue(current, localsSetter, coverLocals)
        if (current.inserting || current.rememberedValue() != coverKey) {
            ComposeShortcuts.updateCompositeKey(coverKey, current, coverKey, keySetter)
        }
        ComposeSupport.setNodeValue(current, modifierSetter, coverMaterialized)
        val imageUrl = music.imageUrl
        val fillSize = androidx.compose.foundation.layout.d.c
        val scaleMode = ScaleModes.CROP
        // Loads music.imageUrl as given, cropped, with DEFAULT_IMAGE and FALLBACK_IMAGE passed
        // alongside.
        UiFactories.remoteImage(
            imageUrl, null, fillSize, ImageParams.DEFAULT_IMAGE, ImageParams.FALLBACK_IMAGE, scaleMode,
            current, 1597872, 48, 128936
        )
        // Closes the cover node; the later end(true) calls close the title box, the text column
        // and last the row, in reverse of the order they were started.
        current.end(true)
        SpacerHelper.spacer(current, androidx.compose.foundation.layout.d.l(modifierRoot, corner))
        val textColumn = SharedHelpers.fillWeight(modifierRoot, 1.0f)
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.COLUMN_TOP, Alignments.START, current, 0)
        val columnKey = current.compoundKeyHash
        val columnLocals = current.currentLocals()
        val columnMaterialized = ComposeSupport.materializeModifier(current, textColumn)
        if (!validApplier) {
            ComposeRuntime.invalidApplier()
            throw NullPointerException()
        }
        current.startReusableNode()
        if (current.inserting) {
            current.createNode(constructor)
        } else {
            current.useNode()
        }
        ComposeSupport.setNodeValue(current, policySetter, columnPolicy)
        ComposeSupport.setNodeValue(current, localsSetter, columnLocals)
        if (current.inserting || current.rememberedValue() != columnKey) {
            ComposeShortcuts.updateCompositeKey(columnKey, current, columnKey, keySetter)
        }
        ComposeSupport.setNodeValue(current, modifierSetter, columnMaterialized)
        val titleBox = androidx.compose.foundation.layout.d.l(modifierRoot, 200f)
        val titlePolicy = BoxHelper.boxPolicy(Alignments.TOP_START, false)
        val titleKey = current.compoundKeyHash
        val titleLocals = current.currentLocals()
        val titleMaterialized = ComposeSupport.materializeModifier(current, titleBox)
        if (!validApplier) {
            ComposeRuntime.invalidApplier()
            throw NullPointerException()
        }
        current.startReusableNode()
        if (current.inserting) {
            current.createNode(constructor)
        } else {
            current.useNode()
        }
        ComposeSupport.setNodeValue(current, policySetter, titlePolicy)
        ComposeSupport.setNodeValue(current, localsSetter, titleLocals)
        if (current.inserting || current.rememberedValue() != titleKey) {
            ComposeShortcuts.updateCompositeKey(titleKey, current, titleKey, keySetter)
        }
        ComposeSupport.setNodeValue(current, modifierSetter, titleMaterialized)
        val name = music.name
        val typeScaleKey = ThemeLocals.TYPE_SCALE
        val titleStyle = ThemeValues.titleStyle(current.consume(typeScaleKey) as TypeScale, current)
        val titleColor = ColorResources.resolveColor(current, R.color.black)
        TextComponents.text(
            name, androidx.compose.foundation.a_2.d(), titleColor, 0L, null, null, null, 0L, null,
            TextOverflowValue(2), 0L, 0, false, 1, 0, null, titleStyle, current, 48, 3072, 56824
        )
        current.end(true)
        val artistName = music.artistName
        // A null artist shows as empty text rather than dropping the line, so the column always
        // has two text lines.
        val artist = artistName ?: ""
        val artistStyle = ThemeValues.bodyStyle(current.consume(typeScaleKey) as TypeScale, current)
        TextComponents.text(
            artist, null, ColorResources.resolveColor(current, R.color.light_gray), 0L, null, null, null, 0L,
            null, TextOverflowValue(2), 0L, 0, false, 1, 0, null, artistStyle, current, 0, 3072, 56826
        )
        current.end(true)
        current.end(true)
    }
    // endRestartGroup gives null when nothing in the row can trigger recomposition; otherwise the
    // scope reruns with the same music and onClick and the caller's original changed bits, not
    // dirty.
    val restartScope = current.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = ComposableLambdaWrapper(music, onClick, changed, 1)
    }
}
