package app.core

import com.ixnevia.zigap.model.chat.ChatVoiceItem
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import android.graphics.drawable.Drawable
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.card.CardDto
import com.ixnevia.zigap.ui.card.origin.CardFragment

/*
 * The card screens' helpers under the names CardFragment, CardListAdapter and BankCardNameSheet
 * call them by: Kotlin's and androidx's view-model lazy, live data and view lookup, and Coil's
 * image loader and request builders.
 */

/** Kotlin's class reference of a view model. */
object er1 {
    @JvmStatic
    fun <T : Any> a(type: Class<T>): KClassRef<T> = KClassRef(type.kotlin)
}

/** The view model of an owner, made on first read (androidx's ViewModelLazy). */
class pt<VM : ViewModel>(
    type: KClassRef<VM>,
    store: () -> ViewModelStore,
    factory: () -> ViewModelProvider.Factory,
    extras: () -> CreationExtras
) : ValueHolder3 {
    private val lazy = ViewModelLazy(type, store, factory, extras)
    override fun getValue(): Any = lazy.value

    // As a queue kept in preferences (ActionRunnable case 13 writes it out): b the preferences, c the
    // key, d the separator after each entry, e the entries.
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}

/** A fragment's own view-model store (9), creation extras (10) and factory (11). */
class ViewModelFactoryLambda(private val fragment: Fragment, private val owner: Any?, private val kind: Int) : () -> Any {
    constructor(fragment: Fragment, kind: Int) : this(fragment, null, kind)

    /** With an owner (the contact form's): the owner's factory, else the fragment's. */
    override fun invoke(): Any = if (owner != null) ChargeViewModelProvider(fragment, owner, kind).invoke() else when (kind) {
        9 -> fragment.viewModelStore
        10 -> fragment.defaultViewModelCreationExtras
        else -> fragment.defaultViewModelProviderFactory
    }
}

/** A child view by id (androidx's ViewBindings.findChildViewById). */
object sI0 {
    @JvmStatic
    fun l(root: View, id: Int): View? = ViewLookup.findChildViewById(root, id)

    /** kotlin's Result.throwOnFailure, as coroutine bodies call it on their resumed result. */
    @JvmStatic
    fun u(result: Any?) = ResultKt.throwOnFailure(result)

    /** Runs block guarded: an exception goes to onError, then onFinally runs (Clarity's worker, ActionRunnable case 25). */
    @JvmStatic
    fun d(block: () -> Any?, onError: ((Exception) -> Any?)?, onFinally: (() -> Any?)?, flags: Int): Any? =
        try {
            block()
        } catch (e: Exception) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
}

/** Live data that screens observe and view models set. */
open class ObservableLiveData<T> : MutableLiveData<T> {
    constructor(value: T) : super(value)

    /** With no value yet: observers hear of nothing until one is set. */
    constructor() : super()

    /** Sets the value from any thread (LiveData's postValue). */
    fun post(value: T) = postValue(value)

    /** Sets the value on the main thread (LiveData's setValue), as the receipt sheet flags its send. */
    fun update(value: T) {
        this.value = value
    }
}

/** Hands each value of the observed live data to the callback. */
class LiveDataObserver(private val kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}

/** Card lists: the default card first (kinds 7, 8 and 10); a chat's voice parts by their order (kinds 21, 23, 26, 28). */
class Comparator2(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        if (kind == 21 || kind == 23 || kind == 26 || kind == 28) compareValues((a as ChatVoiceItem).order, (b as ChatVoiceItem).order)
        else (b as CardDto).isDefault.compareTo((a as CardDto).isDefault)
}

/** CardFragment's success banner hides itself (kind 6). */
class CarouselRelayoutTask(private val kind: Int, private val fragment: CardFragment) : Runnable {
    override fun run() = CardFragment.`showSuccessBanner$lambda$1`(fragment)
}

/** Takes the name typed in BankCardNameSheet. */
interface Callback1 {
    fun onSave(name: String)
}

interface SaveCardNameCallback : Callback1

/** The views of layout/layout_edit_card_name that BankCardNameSheet keeps. */
class EditCardNameBinding(
    @JvmField val root: View,
    @JvmField val clearButton: ImageView,
    @JvmField val confirmButton: View,
    @JvmField val cardNameInput: EditText,
    @JvmField val logoView: ImageView,
    @JvmField val cardNumberView: View
)

/** BankCardNameSheet's field: 0 shows the clear button while there is text, 1 allows saving a name that isn't blank. */
class CardNameWatcher(private val sheet: BankCardNameSheet, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val binding = sheet.binding ?: return
        if (kind == 0) binding.clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        else binding.confirmButton.isEnabled = !s.isNullOrBlank()
    }
}

/** BankCardNameSheet's buttons: 0 clears the name, 1 saves it and closes the sheet. */
class CardNameClickListener(private val sheet: BankCardNameSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val input = sheet.binding?.cardNameInput ?: return
        if (kind == 0) {
            input.text.clear()
        } else {
            sheet.onSave.onSave(input.text.toString().trim())
            sheet.dismiss()
        }
    }
}

/** The views of layout/item_card that CardListAdapter binds. */
class CardItemBinding(
    @JvmField val root: View,
    @JvmField val defaultBadge: View,
    @JvmField val checkIcon: View,
    @JvmField val cardNumber: View,
    @JvmField val holderName: View,
    @JvmField val bankLogo: View,
    @JvmField val gradientOverlay: View,
    @JvmField val iconButton: View,
    @JvmField val actionButton: View
) {
    /** The same views under the names the card sheet's adapter (CardBottomSheetAdapter) binds them by. */
    @JvmField val cardView: View = root
    @JvmField val selectedRing: View = defaultBadge
    @JvmField val icon: View = checkIcon
    @JvmField val cardNumberText: View = cardNumber
    @JvmField val bankNameText: View = holderName
    @JvmField val logoView: View = bankLogo
    @JvmField val gradientView: View = gradientOverlay
    @JvmField val badgeView: View = iconButton

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CardItemBinding = LayoutBinding.inflateCardItem(inflater, parent)
    }
}

object LayoutBinding {
    @JvmStatic
    fun inflateCardItem(inflater: LayoutInflater, parent: ViewGroup): CardItemBinding {
        val v = inflater.inflate(R.layout.item_card, parent, false)
        return CardItemBinding(
            v, v.findViewById(R.id.defaultBadge), v.findViewById(R.id.checkIcon), v.findViewById(R.id.cardNumber),
            v.findViewById(R.id.holderName), v.findViewById(R.id.bankLogo), v.findViewById(R.id.gradientOverlay),
            v.findViewById(R.id.iconButton), v.findViewById(R.id.actionButton)
        )
    }
}

class CardViewHolder(@JvmField val adapter: CardListAdapter, @JvmField val binding: CardItemBinding) : BaseViewHolder(binding.root)

/** A card row's buttons: 0 the icon (the adapter's item click), 1 the action button (its edit click). */
class CardClickListener(private val adapter: CardListAdapter, private val card: CardDto, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) adapter.onItemClick(card) else adapter.onEditClick(card)
    }
}

/** Coil's component registry from its five lists; decoders that are Coil decoder factories are kept. */
open class LoaderComponents(
    interceptors: List<Any?>, mappers: List<Any?>, keyers: List<Any?>, fetchers: List<Any?>, private val decoders: List<Any?>
) {
    fun registry(): ComponentRegistry = ComponentRegistry.Builder().apply {
        decoders.filterIsInstance<Decoder.Factory>().forEach { add(it) }
    }.build()
}

/** The registry's lists under the name the bank-info answer (`DispatchFunction` case 11) builds them by. */
class MapSettings(
    interceptors: List<Any?>, mappers: List<Any?>, keyers: List<Any?>, fetchers: List<Any?>, decoders: List<Any?>
) : LoaderComponents(interceptors, mappers, keyers, fetchers, decoders)

class LoaderConfig(
    interceptors: List<Any?>, mappers: List<Any?>, keyers: List<Any?>, fetchers: List<Any?>, decoders: List<Any?>
) : LoaderComponents(interceptors, mappers, keyers, fetchers, decoders)

object ImmutableLists {
    @JvmStatic
    fun copyOf(list: List<Any?>): List<Any?> = CollectionUtils.toImmutableList(list)

    /** A list of one item (ImmutableList.of). */
    @JvmStatic
    fun <T> single(item: T): List<T> = listOf(item)
}

/** Coil's SVG decoder (bank logos are SVG). */
open class noloader : Decoder.Factory by SvgDecoder.Factory()

/** Coil's ImageLoader.Builder. */
class FragmentBinding(private val context: Context) {
    @JvmField var components: LoaderComponents? = null
    @JvmField var config: LoaderComponents? = null

    fun build(): ImageDisposable =
        ImageDisposable(ImageLoader.Builder(context).components((components ?: config)?.registry() ?: ComponentRegistry()).build())

    companion object {
        @JvmField
        val DEFAULT: Any = Unit
    }
}

/** Coil's image loader. */
open class ImageDisposable(private val loader: ImageLoader) {
    fun enqueue(request: ImageRequest) = loader.enqueue(request)
    fun load(request: ImageRequest) = enqueue(request)
}

/** The chat rows' media covers load through the app's one Coil image loader. */
class CoverImageLoader(loader: ImageLoader) : ImageDisposable(loader)

/** Coil's cache policies (a cover is kept on disk and in memory). */
object CachingPolicy {
    @JvmField val ENABLED: CachePolicy = CachePolicy.ENABLED
}

/**
 * Coil's ImageRequest.Builder: the address (data or url) into a target view; the chat rows' covers
 * also give a size, placeholder and error images (a resource or a drawable), cache policies and no
 * crossfade.
 */
class ImageRequestBuilder(private val context: Context) {
    @JvmField var data: Any? = null
    @JvmField var url: Any? = null
    private var target: ImageView? = null
    private var size: Int? = null
    private var crossfade = true
    @JvmField var placeholderRes: Int = 0
    @JvmField var placeholder: Drawable? = null
    @JvmField var placeholderDrawable: Drawable? = null
    @JvmField var errorRes: Int = 0
    @JvmField var error: Drawable? = null
    @JvmField var errorDrawable: Drawable? = null
    @JvmField var diskCache: CachePolicy? = null
    @JvmField var diskCachePolicy2: CachePolicy? = null
    @JvmField var memoryCache: CachePolicy? = null
    @JvmField var memoryCachePolicy: CachePolicy? = null

    fun target(view: ImageView) {
        target = view
    }

    fun into(view: ImageView) = target(view)

    fun size(px: Int) {
        size = px
    }

    fun noCrossfade() {
        crossfade = false
    }

    fun clear() = noCrossfade()

    fun applyDefaults() {}

    /** The card sheet's name for applyDefaults. */
    fun configure() = applyDefaults()

    /** applyDefaults under the name the bank-info answer calls it by. */
    fun prepare() = applyDefaults()

    fun build(): ImageRequest = ImageRequest.Builder(context).data(data ?: url).apply {
        target?.let { target(it) }
        size?.let { size(it) }
        crossfade(crossfade)
        (placeholder ?: placeholderDrawable)?.let { placeholder(it) } ?: placeholderRes.takeIf { it != 0 }?.let { placeholder(it) }
        (error ?: errorDrawable)?.let { error(it) } ?: errorRes.takeIf { it != 0 }?.let { error(it) }
        (diskCache ?: diskCachePolicy2)?.let { diskCachePolicy(it) }
        (memoryCache ?: memoryCachePolicy)?.let { memoryCachePolicy(it) }
    }.build()
}
