/*
 * Glide ModelLoader turning a GlideUrl into an InputStream through HttpUrlFetcher, with a read
 * timeout taken from the request options. Its factory owns one URL cache that it shares with every
 * loader it builds, so equal URLs resolve to one shared GlideUrl instance.
 */
package app.glide.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

public class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Option.memory keeps this value out of cache keys; when a request sets no value, the 2500
     * default applies, in milliseconds as HttpUrlFetcher uses it.
     */
    public static final Option<Integer> timeoutOption = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    /** 用于缓存图像完整URL的模型缓存 */
    @Nullable
    private final ModelCache<GlideUrl, GlideUrl> urlCache;

    public HttpUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> cache) {
        this.urlCache = cache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options opt) {
        ModelCache<GlideUrl, GlideUrl> cache = this.urlCache;
        if (cache != null) {
            // Lookups use width and height 0, so the entry ignores request size; the first sight
            // of a URL stores it, and later equal URLs are swapped for that stored instance.
            GlideUrl url = cache.get(model, 0, 0);
            if (url == null) {
                cache.put(model, 0, 0, model);
            } else {
                model = url;
            }
        }
        // The timeout is read on each build, so a request can change its own timeout through
        // options.
        int timeout = opt.get(timeoutOption).intValue();
        return new ModelLoader.LoadData<>(model, new HttpUrlFetcher(model, timeout));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Every GlideUrl is accepted; no URL is ever passed on to another loader.
        return true;
    }
    public static class HttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream>{
        /** 用于缓存图像完整URL的模型缓存 */
        private final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(cache);
        }

        @Override
        public void teardown() {
        }
    }
}
