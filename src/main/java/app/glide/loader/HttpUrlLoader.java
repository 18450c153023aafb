package app.glide.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import d0.b_2;
import d0.g_2;
import d0.h_2;

import java.io.InputStream;

import z.d_2;
import z.e_2;

public class HttpUrlLoader implements ModelLoader<b_2, InputStream> {
    /**
     * The key string and the default of 2500 are passed as given; line 41 reads this value back
     * from the options.
     */
    public static final d_2<Integer> timeoutOption = d_2.f("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    /** 用于缓存图像完整URL的模型缓存 */
    @Nullable
    private final g_2<b_2, b_2> urlCache;

    public HttpUrlLoader(@Nullable g_2<b_2, b_2> cache) {
        this.urlCache = cache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull b_2 model, int width, int height, @NonNull e_2 opt) {
        // Width and height are passed as 0 in both calls instead of the requested size, so one
        // entry serves every size.
        g_2<b_2, b_2> cache = this.urlCache;
        if (cache != null) {
            b_2 url = cache.a(model, 0, 0);
            if (url == null) {
                cache.b(model, 0, 0, model);
            } else {
                // A non-null result replaces the model, and the replacement becomes both the load
                // key and the fetcher source.
                model = url;
            }
        }
        int timeout = opt.c(timeoutOption).intValue();
        return new ModelLoader.LoadData<>(model, new HttpUrlFetcher(model, timeout));
    }

    @Override
    public boolean handles(@NonNull b_2 model) {
        // Every model is accepted.
        return true;
    }
    public static class HttpUrlLoaderFactory implements h_2<b_2, InputStream>{
        /** 用于缓存图像完整URL的模型缓存 */
        private final g_2<b_2, b_2> cache = new g_2<>(500L);

        @NonNull
        @Override
        public ModelLoader<b_2, InputStream> d(MultiModelLoaderFactory multiFactory) {
            // All loaders from one factory share this factory's single cache field.
            return new HttpUrlLoader(cache);
        }
    }
}
