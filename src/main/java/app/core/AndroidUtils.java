/*
 * Static helpers with no shared state. They turn integer codes into names (status, comparison,
 * match, visibility, role and event-parameter keys), measure a view and apply attach, detach and
 * visibility operations to it, and read or replace one key/value pair in an ElementContext array.
 * The rest are thin forwards to ViewModel factories, coroutine error handlers and WorkManager
 * sinks. Only computeLayoutSpecs calls another member, toMeasureSpec, once per axis. Every other
 * method can be called alone and in any order.
 */
package app.core;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.work.Operation;

import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public abstract class AndroidUtils {

	/**
	 * Runs the transcoder over the first length bytes of toDecode, starting at offset 0. A
	 * CollectingCallback gathers the output into a fresh builder, and the built result is wrapped
	 * as TranscodedBytes.
	 */
	public static TranscodedBytes transcodeBytes(ByteTranscoder byteTranscoder, byte[] toDecode, int length) {
		ResultBuilder resultBuilder = ResultBuilders.newBuilder();
		byteTranscoder.transcode(toDecode, 0, length, ByteFormat.format, new CollectingCallback(16, resultBuilder));
		return new TranscodedBytes(resultBuilder.build());
	}

	/**
	 * Resolves one axis. A size of -2, which is ViewGroup.LayoutParams.WRAP_CONTENT, gives
	 * UndefinedDimension. Otherwise the declared size minus padding is used if it is positive,
	 * then the available space minus padding. For example, size 100 with padding 20 gives 80.
	 * MATCH_PARENT (-1) with available 300 and padding 20 gives 280. It returns null when neither
	 * value stays above zero.
	 */
	public static SizeDimension toMeasureSpec(int size, int availableSpace, int padding) {
		if (size == -2) {
			return UndefinedDimension.INSTANCE;
		}
		int fromSize = size - padding;
		if (fromSize > 0) {
			return new PixelDimension(fromSize);
		}
		int fromAvailable = availableSpace - padding;
		if (fromAvailable > 0) {
			return new PixelDimension(fromAvailable);
		}
		return null;
	}

	/**
	 * Resolves width first, then height, each through toMeasureSpec. Missing layout params count
	 * as -1, which falls through to the view's current size. It returns null as soon as either
	 * axis cannot be resolved, so a RangePair always holds two non-null dimensions.
	 */
	public static RangePair computeLayoutSpecs(ViewSizeSource sizeSource) {
		ViewGroup.LayoutParams layoutParams = sizeSource.view.getLayoutParams();
		int i = layoutParams != null ? layoutParams.width : -1;
		View view = sizeSource.view;
		int width = view.getWidth();
		boolean z = sizeSource.padded;
		int i2 = 0;
		// Horizontal padding is subtracted only when the source asks for padded sizes; otherwise
		// both axes use 0.
		int paddingRight = z ? view.getPaddingRight() + view.getPaddingLeft() : 0;
		SizeDimension measureSpec = toMeasureSpec(i, width, paddingRight);
		if (measureSpec == null) {
			return null;
		}
		ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
		int i3 = layoutParams2 != null ? layoutParams2.height : -1;
		int height = view.getHeight();
		if (z) {
			i2 = view.getPaddingBottom() + view.getPaddingTop();
		}
		SizeDimension measureSpec2 = toMeasureSpec(i3, height, i2);
		if (measureSpec2 == null) {
			return null;
		}
		return new RangePair(measureSpec, measureSpec2);
	}

	/**
	 * The four cases act as remove, show, gone and invisible, the same order as the names in
	 * toVisibilityName. Any other ordinal does nothing.
	 */
	public static final void applyOperationToView(int i, View view, ViewGroup container) {
		NullChecks.checkNotNullParameter(container, "container");
		switch (EnumSupport.ordinal(i)) {
			case 0:
				ViewParent parent2 = view.getParent();
				ViewGroup viewGroup2 = (parent2 instanceof ViewGroup) ? (ViewGroup) parent2 : null;
				if (viewGroup2 != null) {
					if (Log.isLoggable("FragmentManager", 2)) {
						view.toString();
						viewGroup2.toString();
					}
					// Detaches the view only when its parent is a ViewGroup; a view with no such
					// parent is left as it is.
					viewGroup2.removeView(view);
				}
				return;
			case 1:
				if (Log.isLoggable("FragmentManager", 2)) {
					view.toString();
				}
				ViewParent parent = view.getParent();
				// The view is added to container only when it has no ViewGroup parent, because
				// Android rejects adding a child that already has one. In either case it ends up
				// VISIBLE.
				if (((parent instanceof ViewGroup) ? (ViewGroup) parent : null) == null) {
					if (Log.isLoggable("FragmentManager", 2)) {
						view.toString();
						container.toString();
					}
					container.addView(view);
				}
				view.setVisibility(0);
				return;
			case 2:
				if (Log.isLoggable("FragmentManager", 2)) {
					view.toString();
				}
				// 8 is View.GONE; the view keeps its parent but takes no layout space.
				view.setVisibility(8);
				return;
			case 3:
				if (Log.isLoggable("FragmentManager", 2)) {
					view.toString();
				}
				// 4 is View.INVISIBLE; the view keeps its layout space but is not drawn.
				view.setVisibility(4);
				return;
			default:
				return;
		}
	}

	/**
	 * Code 1 reads a primitive, code 2 reads the secondary form, and every other code reads the
	 * default. Any ReadException from the reader passes straight to the caller.
	 */
	public static Object readByType(int i, ValueReader valueReader) throws ReadException {
		if (i == 1) {
			return valueReader.readPrimitive();
		}
		if (i != 2) {
			return valueReader.readDefault();
		}
		return valueReader.readSecondary();
	}

	public static String toJobStatusName(int value) {
		if (value == 1) {
			return "CLEARED";
		}
		if (value == 2) {
			return "RUNNING";
		}
		if (value == 3) {
			return "SUCCEEDED";
		}
		if (value == 4) {
			return "FAILED";
		}
		// An unknown code yields the four-letter string "null", not a null reference. Several name
		// tables below share this convention.
		return "null";
	}

	/**
	 * Converts the Kotlin class to its Java Class and hands it with the extras to the factory's
	 * two-argument create. Only modelClass and extras are null-checked.
	 */
	public static ViewModel createViewModel(ViewModelProvider.Factory creationFactory, KClass modelClass, CreationExtras extras) {
		NullChecks.checkNotNullParameter(modelClass, "modelClass");
		NullChecks.checkNotNullParameter(extras, "extras");
		return creationFactory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
	}

	/**
	 * The string comes first and the number is appended after it, so (5, "id") gives "id5".
	 */
	public static String concatWithInt(int n, String string) {
		StringBuilder sb = new StringBuilder(string);
		sb.append(n);
		return sb.toString();
	}

	public static String toComparisonName(int value) {
		if (value == 1) {
			return "UNKNOWN_COMPARISON_TYPE";
		}
		if (value == 2) {
			return "LESS_THAN";
		}
		if (value == 3) {
			return "GREATER_THAN";
		}
		if (value == 4) {
			return "EQUAL";
		}
		if (value == 5) {
			return "BETWEEN";
		}
		// Codes outside 1 to 5 reach throw null, which raises a NullPointerException instead of
		// returning a name.
		throw null;
	}

	public static String toMatchTypeName(int value) {
		switch (value) {
			case 1:
				return "UNKNOWN_MATCH_TYPE";
			case 2:
				return "REGEXP";
			case 3:
				return "BEGINS_WITH";
			case 4:
				return "ENDS_WITH";
			case 5:
				return "PARTIAL";
			case 6:
				return "EXACT";
			case 7:
				return "IN_LIST";
			default:
				throw null;
		}
	}

	/**
	 * Maps the consecutive codes 1 to 117 each to one fixed key string. Any other code reaches
	 * throw null and so raises a NullPointerException.
	 */
	public static String toEventParamKey(int value) {
		switch (value) {
			case 1:
				return "_aid";
			case 2:
				return "_ate";
			case 3:
				return "_ai";
			case 4:
				return "_an";
			case 5:
				return "_av";
			case 6:
				return "_jsm";
			case 7:
				return "_c";
			case 8:
				return "_k";
			case 9:
				return "_v";
			case 10:
				return "_ctv";
			case 11:
				return "_dbg";
			case 12:
				return "_dn";
			case 13:
				return "_dt";
			case 14:
				return "_d";
			case 15:
				return "_eam";
			case 16:
				return "_et";
			case 17:
				return "_eu";
			case 18:
				return "_e";
			case 19:
				return "_func";
			case 20:
				return "_hid";
			case 21:
				return "_j";
			case 22:
				return "_l";
			case 23:
				return "_mqp";
			case 24:
				return "_ov";
			case 25:
				return "_p";
			case 26:
				return "_r";
			case 27:
				return "_f";
			case 28:
				return "_rs";
			case 29:
				return "_rv";
			case 30:
				return "_sv";
			case 31:
				return "_smm";
			case 32:
				return "_t";
			case 33:
				return "_u";
			case 34:
				return "_awcr";
			case 35:
				return "_did";
			case 36:
				return "_enc";
			case 37:
				return "_gtmv";
			case 38:
				return "_hsh";
			case 39:
				return "_ir";
			case 40:
				return "_jn";
			case 41:
				return "_awid";
			case 42:
				return "_reg";
			case 43:
				return "_dlw";
			case 44:
				return "_ls";
			case 45:
				return "_us";
			case 46:
				return "_ee";
			case 47:
				return "_ie";
			case 48:
				return "_evi";
			case 49:
				return "_euid";
			case 50:
				return "_aud";
			case 51:
				return "_sel";
			case 52:
				return "_gacid";
			case 53:
				return "_geo";
			case 54:
				return "_uagt";
			case 55:
				return "_gafp";
			case 56:
				return "_xxd";
			case 57:
				return "_uv";
			case 58:
				return "_exs";
			case 59:
				return "_prodset";
			case 60:
				return "_gaoo_c";
			case 61:
				return "_gaoo_s";
			case 62:
				return "_re";
			case 63:
				return "_sw";
			case 64:
				return "_ew";
			case 65:
				return "_cn";
			case 66:
				return "_eq";
			case 67:
				return "_lt";
			case 68:
				return "_le";
			case 69:
				return "_gt";
			case 70:
				return "_ge";
			case 71:
				return "_css";
			case 72:
				return "_um";
			case 73:
				return "_img";
			case 74:
				return "_html";
			case 75:
				return "_ga";
			case 76:
				return "_awct";
			case 77:
				return "_sp";
			case 78:
				return "_flc";
			case 79:
				return "_fls";
			case 80:
				return "_bzi";
			case 81:
				return "_qcm";
			case 82:
				return "_ta";
			case 83:
				return "_mpr";
			case 84:
				return "_csm";
			case 85:
				return "_tc";
			case 86:
				return "_tdc";
			case 87:
				return "_m6d";
			case 88:
				return "_ua";
			case 89:
				return "_mpm";
			case 90:
				return "_vdc";
			case 91:
				return "_gan";
			case 92:
				return "_ms";
			case 93:
				return "_asp";
			case 94:
				return "_cv";
			case 95:
				return "_ts";
			case 96:
				return "_cts";
			case 97:
				return "_lcl";
			case 98:
				return "_fsl";
			case 99:
				return "_tl";
			case 100:
				return "_cl";
			case 101:
				return "_jel";
			case 102:
				return "_hl";
			case 103:
				return "_ea";
			case 104:
				return "_ec";
			case 105:
				return "_em";
			case 106:
				return "_esc";
			case 107:
				return "_est";
			case 108:
				return "_etx";
			case 109:
				return "_ol";
			case 110:
				return "_dr";
			case 111:
				return "_uae";
			case 112:
				return "_gag";
			case 113:
				return "_adm";
			case 114:
				return "_awut";
			case 115:
				return "_pr";
			case 116:
				return "_avn";
			case 117:
				return "_exsu";
			default:
				throw null;
		}
	}

	/**
	 * Same names as toVisibilityStateName, but an unknown code returns "null" here instead of
	 * throwing.
	 */
	public static String toVisibilityName(int value) {
		if (value == 1) {
			return "REMOVED";
		}
		if (value == 2) {
			return "VISIBLE";
		}
		if (value == 3) {
			return "GONE";
		}
		if (value == 4) {
			return "INVISIBLE";
		}
		return "null";
	}

	public static String toAccessModeName(int value) {
		if (value == 1) {
			return "READ_AND_WRITE";
		}
		if (value == 2) {
			return "READ_ONLY";
		}
		if (value == 3) {
			return "WRITE_ONLY";
		}
		return "null";
	}

	public static String toChangeName(int value) {
		if (value == 1) {
			return "NONE";
		}
		if (value == 2) {
			return "ADDING";
		}
		if (value == 3) {
			return "REMOVING";
		}
		return "null";
	}

	public static String toRoleName(int value) {
		if (value == 1) {
			return "INTERNAL";
		}
		if (value == 2) {
			return "SERVER";
		}
		if (value == 3) {
			return "CLIENT";
		}
		if (value == 4) {
			return "PRODUCER";
		}
		if (value == 5) {
			return "CONSUMER";
		}
		return "null";
	}

	/**
	 * Compose's TextForegroundStyle.merge: the served library keeps its brush style private, so
	 * this hands on to it.
	 */
	public static TextForegroundStyle mergeSize(TextForegroundStyle style, TextForegroundStyle other) {
		return style.merge(other);
	}

	/**
	 * elements holds key/value pairs at even and odd indices. The method scans only the keys,
	 * comparing them by identity. If the marker key exists with a different span, a clone gets the
	 * new value. If it already holds this exact span, the same context is returned. If the key is
	 * missing, the array grows by two, so [k1, v1] becomes [k1, v1, marker, traceSpan]. The
	 * original array is never changed.
	 */
	public static ElementContext putContextElement(TraceSpan traceSpan, ElementContext context) {
		TypeMarker marker = SpanKeys.marker;
		int i = 0;
		while (true) {
			if (i >= context.elements.length) {
				Object[] objArr = context.elements;
				Object[] copyOf = Arrays.copyOf(objArr, objArr.length + 2);
				copyOf[copyOf.length - 2] = marker;
				copyOf[copyOf.length - 1] = traceSpan;
				return new ElementContext(copyOf);
			}
			if (context.elements[i] == marker) {
				int i2 = i + 1;
				if (context.elements[i2] != traceSpan) {
					Object[] copy = context.elements.clone();
					copy[i2] = traceSpan;
					return new ElementContext(copy);
				}
				return context;
			}
			i += 2;
		}
	}

	/**
	 * Shifts 0 to 4 up by one, giving 1 to 5, and sends every other value to 0. The two methods
	 * after this one repeat the same mapping.
	 */
	public static int toPrimaryIndex(int value) {
		if (value == 0) {
			return 1;
		}
		if (value == 1) {
			return 2;
		}
		if (value == 2) {
			return 3;
		}
		if (value == 3) {
			return 4;
		}
		if (value == 4) {
			return 5;
		}
		return 0;
	}

	public static int toSecondaryIndex(int value) {
		if (value == 0) {
			return 1;
		}
		if (value == 1) {
			return 2;
		}
		if (value == 2) {
			return 3;
		}
		if (value == 3) {
			return 4;
		}
		if (value == 4) {
			return 5;
		}
		return 0;
	}

	public static int toTertiaryIndex(int value) {
		if (value == 0) {
			return 1;
		}
		if (value == 1) {
			return 2;
		}
		if (value == 2) {
			return 3;
		}
		if (value == 3) {
			return 4;
		}
		if (value == 4) {
			return 5;
		}
		return 0;
	}

	/**
	 * A null context reports through ContextWarnings and returns InvalidSpan. Otherwise it scans
	 * the key slots for the first marker and takes the value next to it. A missing marker or a
	 * null value also gives InvalidSpan, so callers never receive null. A non-TraceSpan value
	 * would fail the cast with ClassCastException.
	 */
	public static TraceSpan getCurrentElement(ElementContext context) {
		if (context == null) {
			ContextWarnings.onMissingContext();
			return InvalidSpan.INSTANCE;
		}
		TypeMarker marker = SpanKeys.marker;
		Object found = null;
		int i = 0;
		while (true) {
			if (i < context.elements.length) {
				if (context.elements[i] == marker) {
					found = context.elements[i + 1];
					break;
				}
				i += 2;
			} else {
				break;
			}
		}
		TraceSpan traceSpan = (TraceSpan) found;
		return traceSpan == null ? InvalidSpan.INSTANCE : traceSpan;
	}

	public static String toConfigStatusName(int value) {
		if (value == 1) {
			return "OK";
		}
		if (value == 2) {
			return "BAD_CONFIG";
		}
		if (value == 3) {
			return "AUTH_ERROR";
		}
		return "null";
	}

	/**
	 * Codes 1 to 4 map to the platform's cut, copy, paste and select-all label strings. 0 and
	 * every other code raise a NullPointerException through throw null.
	 */
	public static int getEditActionLabelRes(int value) {
		if (value == 0) {
			throw null;
		}
		if (value == 1) {
			return android.R.string.cut;
		}
		if (value == 2) {
			return android.R.string.copy;
		}
		if (value == 3) {
			return android.R.string.paste;
		}
		if (value == 4) {
			return android.R.string.selectAll;
		}
		throw null;
	}

	public static String toVisibilityStateName(int value) {
		if (value == 1) {
			return "REMOVED";
		}
		if (value == 2) {
			return "VISIBLE";
		}
		if (value == 3) {
			return "GONE";
		}
		if (value == 4) {
			return "INVISIBLE";
		}
		throw null;
	}

	public static String toResultName(int value) {
		if (value == 1) {
			return "UNSET";
		}
		if (value == 2) {
			return "OK";
		}
		if (value == 3) {
			return "ERROR";
		}
		return "null";
	}

	/**
	 * Adds a to the list's hash and multiplies by mult, wrapping on int overflow. For example,
	 * a=1, hash 30 and mult 31 give 961.
	 */
	public static int hashCombine(int a, List other, int mult) {
		return (other.hashCode() + a) * mult;
	}

	public static void noOp() {
	}

	/** A flow's failure goes to the screen's exception handler (SuspendErrorHandler). */
	public static void failWith(Throwable th, CoroutineExceptionHandler handler) {
		// The empty coroutine context is passed, so the handler sees the error with no context
		// elements attached.
		handler.handleException(EmptyCoroutineContext.INSTANCE, th);
	}

	/** A failed load: the state holds the error. */
	public static void failWith(Throwable th, kotlinx.coroutines.flow.MutableStateFlow state) {
		// Replaces whatever the flow held with an ErrorState that wraps the throwable.
		state.setValue(new ErrorState(th));
	}

	public static void emitFailure(Throwable th, ResultSink resultSink) {
		// Wraps the throwable in WorkManager's FAILURE state before handing it to the sink.
		resultSink.submit(new Operation.State.FAILURE(th));
	}

	/** Throws a ClassCastException when given a non-null value. */
	public static void requireNoResultHandle(ResultHandle resultHandle) {
		if (resultHandle != null) {
			throw new ClassCastException();
		}
	}

	/** Throws a ClassCastException when given a non-null value. */
	public static void requireNoBaseMessage(BaseMessage baseMessage) {
		if (baseMessage != null) {
			throw new ClassCastException();
		}
	}

	/** Throws a ClassCastException when given a non-null value. */
	public static void requireNoLooperRegistry(LooperRegistry looperRegistry) {
		if (looperRegistry != null) {
			throw new ClassCastException();
		}
	}

	/** Throws a ClassCastException when given a non-null value. */
	public static void requireNullObject(Object obj) {
		if (obj != null) {
			throw new ClassCastException();
		}
	}

	public static void throwNotImplementedCreate(Class modelClass) {
		// Always throws. A null modelClass fails the parameter check first, before the
		// UnsupportedOperationException is reached.
		NullChecks.checkNotNullParameter(modelClass, "modelClass");
		throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
	}

	/**
	 * Where MiscUtils.joinToString meets an element with a transform: it only looks at the element
	 * (the transform itself is never run there).
	 */
	public static void checkElement(Object element) {
	}
}
