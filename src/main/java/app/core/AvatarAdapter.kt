package app.core

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.model.avatar.Avatar
import com.ixnevia.zigap.model.avatar.AvatarData

/** The avatar dialog's list: every avatar of every group, one image each; a tap hands it to onItemSelected. */
class AvatarAdapter : RecyclerView.Adapter<AvatarAdapter.Holder>() {
    private val avatars = ArrayList<Avatar>()
    var onItemSelected: ((Avatar) -> Unit)? = null

    /** Told of an avatar picked by a delayed selection (TaskRunnable case 1); nothing sets it in the build yet. */
    @JvmField
    var avatarCallback: AvatarCallback? = null

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun update(groups: ArrayList<AvatarData>) {
        avatars.clear()
        groups.forEach { avatars.addAll(it.items) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = avatars.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = (96 * parent.resources.displayMetrics.density).toInt()
        return Holder(ImageView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val avatar = avatars[position]
        io.sentry.config.a_2.l0(holder.image, holder.image.context, avatar.url)
        holder.image.setOnClickListener { onItemSelected?.invoke(avatar) }
    }
}
