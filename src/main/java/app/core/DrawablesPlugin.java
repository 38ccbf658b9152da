package app.core;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.ixnevia.zigap.R;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class DrawablesPlugin extends TextVisitor {
   public final Callback2 host;
   public final ExecutorScheduler drawableCache;
   public final ImageSizeResolver primaryScheduler;
   public final ImageSizeResolver secondaryScheduler;

   public DrawablesPlugin(Callback2 host) {
      this.host = host;
      this.drawableCache = new ExecutorScheduler(host);
      TextSizeConfig config = (TextSizeConfig)host.sizeConfig;
      this.primaryScheduler = new ImageSizeResolver(1);
      this.secondaryScheduler = new ImageSizeResolver(2);
   }

   // Schedules the drawables of the text once per distinct text content.
   @Override
   public void beforeRender(TextView view) {
      // Stores the last rendered text's hash on the view; equal text, or a hash collision, skips
      // rescheduling.
      Integer beforeHashCode = (Integer)view.getTag(R.id.markwon_drawables_scheduler_last_text_hashcode);
      int hashCode = view.getText().hashCode();
      if (beforeHashCode == null || beforeHashCode != hashCode) {
         view.setTag(R.id.markwon_drawables_scheduler_last_text_hashcode, hashCode);
         DrawableSpan[] spans = ViewModelScopes.findDrawableSpans(view);
         if (spans != null && spans.length > 0) {
            // The tag marks that the attach listener exists, so it is added at most once per view.
            if (view.getTag(R.id.markwon_drawables_scheduler) == null) {
               ViewStateListener listener = new ViewStateListener(1, view);
               view.addOnAttachStateChangeListener(listener);
               view.setTag(R.id.markwon_drawables_scheduler, listener);
            }

            // One invalidator is shared by every span of this render.
            ViewInvalidator invalidator = new ViewInvalidator(2, view);

            for (DrawableSpan span : spans) {
               LoadableDrawable drawable = span.drawable;
               // The bounds at scheduling time travel with the view into each span's load
               // callback.
               Rect originalBounds = drawable.getBounds();
               DrawableCallback loader = new DrawableCallback(view, invalidator, originalBounds);
               drawable.setLoadCallback(loader);
            }
         }

      }
   }

   @Override
   public void afterRender(TextView view, SpannableStringBuilder builder) {
      ViewModelScopes.unscheduleDrawables(view);
   }

   @Override
   public void visitCode(ViewModelLazy CodeBlock) {
      ParserFactory code = new ParserFactory(5);
      ((ArrayList)CodeBlock.parserFactories).add(code);
   }

   @Override
   public void visitText(Continuation markwonVisitor) {
      Callback2 host = this.host;
      // Block math is always handled; inline math only when the host enables it.
      markwonVisitor.on(MathBlock.class, new MathNodeVisitor(this, 0));
      if (host.inlinesEnabled) {
         markwonVisitor.on(TextElement2.class, new MathNodeVisitor(this, 1));
      }

   }

   @Override
   public void visitBlock(LoadMoreBinding HtmlBlock) {
      // Inline processing is registered only when the host enables inlines, matching visitText.
      if (this.host.inlinesEnabled) {
         PipelineConfigurator script = (PipelineConfigurator)HtmlBlock.require(PipelineConfigurator.class);
         InlineMathProcessor imageRow = new InlineMathProcessor();
         ArrayList imageRows = (ArrayList)script.config.inlineProcessors;
         imageRows.add(imageRow);
      }

   }
}
