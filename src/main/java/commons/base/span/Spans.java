package commons.base.span;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.io.IOException;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0v\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\r\n\0\n\u0002\u0010\u0011\n\u0002\u0010\0\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\u001a)\u0010\u0006\u001a\u00020\u00052\u0017\u0010\u0004\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00020\0\u00a2\u0006\u0002\b\u0003H\u0086\b\u00a2\u0006\u0004\b\u0006\u0010\u0007\u001a\u001c\u0010\u000b\u001a\u00020\n*\u00020\u00012\u0006\u0010\t\u001a\u00020\bH\u0086\b\u00a2\u0006\u0004\b\u000b\u0010\f\u001a\u001c\u0010\u000e\u001a\u00020\r*\u00020\u00012\u0006\u0010\t\u001a\u00020\bH\u0086\b\u00a2\u0006\u0004\b\u000e\u0010\u000f\u001a*\u0010\u0013\u001a\u00020\u0012*\u00020\u00012\u0014\b\u0004\u0010\u0011\u001a\u000e\u0012\u0004\u0012\u00020\u0010\u0012\u0004\u0012\u00020\u00020\0H\u0086\b\u00a2\u0006\u0004\b\u0013\u0010\u0014\u001a\u001c\u0010\u0018\u001a\u00020\u0017*\u00020\u00012\u0006\u0010\u0016\u001a\u00020\u0015H\u0086\b\u00a2\u0006\u0004\b\u0018\u0010\u0019\u001a-\u0010\u001f\u001a\u00020\u0002*\u00020\u00012\u0006\u0010\u001b\u001a\u00020\u001a2\u0012\u0010\u001e\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u001d0\u001c\"\u00020\u001d\u00a2\u0006\u0004\b\u001f\u0010 \u001a!\u0010\"\u001a\u00020\u0002*\u00020\u00012\u0006\u0010\u001b\u001a\u00020\u001a2\u0006\u0010!\u001a\u00020\u001d\u00a2\u0006\u0004\b\"\u0010#\u001a5\u0010$\u001a\u00020\u0001*\u00020\u00012\u0006\u0010!\u001a\u00020\u001d2\u0017\u0010\u0004\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00020\0\u00a2\u0006\u0002\b\u0003H\u0086\b\u00a2\u0006\u0004\b$\u0010%\u001a0\u0010&\u001a\u00020\u0002*\u00020\u00012\u0006\u0010\u001b\u001a\u00020\u001a2\u0012\u0010\u001e\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u001d0\u001c\"\u00020\u001dH\u0086\b\u00a2\u0006\u0004\b&\u0010 \u001a$\u0010'\u001a\u00020\u0002*\u00020\u00012\u0006\u0010\u001b\u001a\u00020\u001a2\u0006\u0010!\u001a\u00020\u001dH\u0086\b\u00a2\u0006\u0004\b'\u0010#\"\u0018\u0010+\u001a\u00020(*\u00020\u00018\u00c6\u0002@\u0006\u00a2\u0006\u0006\u001a\u0004\b)\u0010*\"\u0018\u0010/\u001a\u00020,*\u00020\u00018\u00c6\u0002@\u0006\u00a2\u0006\u0006\u001a\u0004\b-\u0010.\"\u0018\u00103\u001a\u000200*\u00020\u00018\u00c6\u0002@\u0006\u00a2\u0006\u0006\u001a\u0004\b1\u00102\"\u0018\u00105\u001a\u00020,*\u00020\u00018\u00c6\u0002@\u0006\u00a2\u0006\u0006\u001a\u0004\b4\u0010.\u00a8\u00066"}, d2 = {"Lkotlin/Function1;", "Landroid/text/SpannableStringBuilder;", "L\ua7b5/\uaa12;", "L\ua7b5/\ua9ea;", "f", "Landroid/text/Spanned;", "\uaa6b", "(L\ua7b5/\ua861/\ua7a7/\ua77c;)Landroid/text/Spanned;", "", "color", "Landroid/text/style/ForegroundColorSpan;", "\ua78c", "(Landroid/text/SpannableStringBuilder;I)Landroid/text/style/ForegroundColorSpan;", "Landroid/text/style/BackgroundColorSpan;", "\ua7b5", "(Landroid/text/SpannableStringBuilder;I)Landroid/text/style/BackgroundColorSpan;", "Landroid/view/View;", "onClick", "Landroid/text/style/ClickableSpan;", "\ua96e", "(Landroid/text/SpannableStringBuilder;L\ua7b5/\ua861/\ua7a7/\ua77c;)Landroid/text/style/ClickableSpan;", "", "url", "Landroid/text/style/URLSpan;", "\ua996", "(Landroid/text/SpannableStringBuilder;Ljava/lang/String;)Landroid/text/style/URLSpan;", "", "text", "", "", "spans", "\ua73b", "(Landroid/text/SpannableStringBuilder;Ljava/lang/CharSequence;[Ljava/lang/Object;)V", "span", "\uaa72", "(Landroid/text/SpannableStringBuilder;Ljava/lang/CharSequence;Ljava/lang/Object;)V", "\ua8fb", "(Landroid/text/SpannableStringBuilder;Ljava/lang/Object;L\ua7b5/\ua861/\ua7a7/\ua77c;)Landroid/text/SpannableStringBuilder;", "\ua89c", "\ua759", "Landroid/text/style/UnderlineSpan;", "\ua91e", "(Landroid/text/SpannableStringBuilder;)Landroid/text/style/UnderlineSpan;", "Underline", "Landroid/text/style/StyleSpan;", "\uaabb", "(Landroid/text/SpannableStringBuilder;)Landroid/text/style/StyleSpan;", "Italic", "Landroid/text/style/StrikethroughSpan;", "\ua77c", "(Landroid/text/SpannableStringBuilder;)Landroid/text/style/StrikethroughSpan;", "Strikethrough", "\ua807", "Bold", "commons-base_release"}, k = 2, mv = {1, 4, 0})
public final class Spans {
    public static final void append(@NotNull SpannableStringBuilder spannableStringBuilder, @NotNull CharSequence text, @NotNull Object... spans) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(spans, "spans");
        int length = text.length();
        spannableStringBuilder.append(text);
        for (Object span : spans) {
            spannableStringBuilder.setSpan(span, spannableStringBuilder.length() - length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public static final void appendln(@NotNull SpannableStringBuilder spannableStringBuilder, @NotNull CharSequence text, @NotNull Object span) throws IOException {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(span, "span");
        append(spannableStringBuilder, text, span);
        kotlin.text.StringsKt.appendln(spannableStringBuilder);
    }

    @NotNull
    public static final StrikethroughSpan getStrikethrough(@NotNull SpannableStringBuilder spannableStringBuilder) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        return new StrikethroughSpan();
    }

    @NotNull
    public static final ForegroundColorSpan foregroundColor(@NotNull SpannableStringBuilder spannableStringBuilder, int color) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        return new ForegroundColorSpan(color);
    }

    @NotNull
    public static final BackgroundColorSpan backgroundColor(@NotNull SpannableStringBuilder spannableStringBuilder, int color) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        return new BackgroundColorSpan(color);
    }

    @NotNull
    public static final StyleSpan getBold(@NotNull SpannableStringBuilder spannableStringBuilder) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        return new StyleSpan(Typeface.BOLD);
    }

    public static final void appendln(@NotNull SpannableStringBuilder spannableStringBuilder, @NotNull CharSequence text, @NotNull Object... spans) throws IOException {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(spans, "spans");
        append(spannableStringBuilder, text, spans);
        kotlin.text.StringsKt.appendln(spannableStringBuilder);
    }

    @NotNull
    public static final SpannableStringBuilder inSpans(@NotNull SpannableStringBuilder spannableStringBuilder, @NotNull Object span, @NotNull Function1<? super SpannableStringBuilder, Unit> f) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        Intrinsics.checkNotNullParameter(span, "span");
        Intrinsics.checkNotNullParameter(f, "f");
        int length = spannableStringBuilder.length();
        f.invoke(spannableStringBuilder);
        spannableStringBuilder.setSpan(span, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @NotNull
    public static final UnderlineSpan getUnderline(@NotNull SpannableStringBuilder spannableStringBuilder) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        return new UnderlineSpan();
    }

    @NotNull
    public static final ClickableSpan clickable(@NotNull SpannableStringBuilder spannableStringBuilder, @NotNull Function1<? super View, Unit> onClick) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        return new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                onClick.invoke(widget);
            }
        };
    }

    @NotNull
    public static final URLSpan link(@NotNull SpannableStringBuilder spannableStringBuilder, @NotNull String url) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        Intrinsics.checkNotNullParameter(url, "url");
        return new URLSpan(url);
    }

    @NotNull
    public static final Spanned buildSpanned(@NotNull Function1<? super SpannableStringBuilder, Unit> f) {
        Intrinsics.checkNotNullParameter(f, "f");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        f.invoke(spannableStringBuilder);
        return spannableStringBuilder;
    }

    public static final void append(@NotNull SpannableStringBuilder spannableStringBuilder, @NotNull CharSequence text, @NotNull Object span) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(span, "span");
        int length = text.length();
        spannableStringBuilder.append(text);
        spannableStringBuilder.setSpan(span, spannableStringBuilder.length() - length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @NotNull
    public static final StyleSpan getItalic(@NotNull SpannableStringBuilder spannableStringBuilder) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "receiver$0");
        return new StyleSpan(Typeface.ITALIC);
    }
}
