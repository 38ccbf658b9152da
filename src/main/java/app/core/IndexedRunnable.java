package app.core;

import android.widget.TextView;

/**
 * The streamed answer's reveal in an assistant row (ChatMessageViewHolder2 posts it after a bind):
 * each run shows the holder's text up to the next word through the Markdown renderer and posts
 * itself again after delayMs, until the whole text is shown or the holder stops animating. The
 * shown length stays in the holder, so the next chunk's bind carries on from there.
 */
public final class IndexedRunnable implements Runnable {
    public final ChatMessageViewHolder2 holder;
    public final MarkdownTextRenderer renderer;
    public final TextView textView;
    public final int delayMs;
    public final boolean finished;

    public IndexedRunnable(ChatMessageViewHolder2 holder, MarkdownTextRenderer renderer, TextView textView,
                           int delayMs, boolean finished) {
        this.holder = holder;
        this.renderer = renderer;
        this.textView = textView;
        this.delayMs = delayMs;
        this.finished = finished;
    }

    @Override
    public void run() {
        String text = holder.textBuilder.toString();
        if (!holder.textAnimating || holder.revealedLength >= text.length()) {
            holder.textAnimating = false;
            return;
        }
        int end = text.indexOf(' ', Math.min(holder.revealedLength + 1, text.length()));
        holder.revealedLength = end < 0 ? text.length() : end;
        renderer.setMarkdown(textView, ChatMessageViewHolder2.formatText(text.substring(0, holder.revealedLength)));
        holder.mainHandler.postDelayed(this, delayMs);
    }
}
