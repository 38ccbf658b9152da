/*
 * Hooks math rendering into a Markwon markdown pipeline. It adds a custom block parser factory to
 * the commonmark parser and registers a MathNodeVisitor for math blocks. When the host enables
 * inlines, it also registers a visitor for inline nodes and appends an inline processor to the
 * PipelineConfigurator plugin. The host's inlinesEnabled flag gates both inline steps, so
 * visitText and visitBlock make the same choice. Around rendering it schedules the TextView's
 * async drawables and then unschedules them.
 */
package app.core;

import android.text.Spanned;
import android.widget.TextView;

import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.image.AsyncDrawableScheduler;

import java.util.ArrayList;
import org.commonmark.parser.Parser;

public final class DrawablesPlugin extends TextVisitor {
   public final Callback2 host;
   public final ExecutorScheduler drawableCache;
   public final ImageSizeResolver primaryScheduler;
   public final ImageSizeResolver secondaryScheduler;

   public DrawablesPlugin(Callback2 host) {
      this.host = host;
      // Each MathNodeVisitor receives this plugin, so it can reach the drawable scheduler and both
      // size resolvers built here once per plugin.
      this.drawableCache = new ExecutorScheduler(host);
      TextSizeConfig config = (TextSizeConfig)host.sizeConfig;
      this.primaryScheduler = new ImageSizeResolver(1);
      this.secondaryScheduler = new ImageSizeResolver(2);
   }

   // Schedules the drawables of the text once per distinct text content (Markwon's scheduler: the
   // copy's inlined body reached its private listener, invalidator and callback).
   @Override
   public void beforeRender(TextView view) {
      AsyncDrawableScheduler.schedule(view);
   }

   @Override
   public void afterRender(TextView view, Spanned builder) {
      AsyncDrawableScheduler.unschedule(view);
   }

   @Override
   public void visitCode(Parser.Builder CodeBlock) {
      ParserFactory code = new ParserFactory(5);
      CodeBlock.customBlockParserFactory(code);
   }

   @Override
   public void visitText(MarkwonVisitor.Builder markwonVisitor) {
      Callback2 host = this.host;
      markwonVisitor.on(MathBlock.class, new MathNodeVisitor(this, 0));
      // Without the flag, TextElement2 nodes get no visitor, while the MathBlock visitor is
      // registered in every case.
      if (host.inlinesEnabled) {
         markwonVisitor.on(TextElement2.class, new MathNodeVisitor(this, 1));
      }

   }

   @Override
   public void visitBlock(MarkwonPlugin.Registry HtmlBlock) {
      if (this.host.inlinesEnabled) {
         // require fetches the PipelineConfigurator registered in the same Markwon setup, and the
         // new processor is appended to the end of its inlineProcessors list.
         PipelineConfigurator script = (PipelineConfigurator)HtmlBlock.require(PipelineConfigurator.class);
         InlineMathProcessor imageRow = new InlineMathProcessor();
         ArrayList imageRows = (ArrayList)script.config.inlineProcessors;
         imageRows.add(imageRow);
      }

   }
}
