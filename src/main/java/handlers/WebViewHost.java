package handlers;

/** What a LoginWebViewClient reports its pages to. */
public interface WebViewHost {
}
