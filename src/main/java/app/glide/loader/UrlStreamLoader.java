/*
 * Glide ModelLoader for java.net.URL that only converts the model and passes the work to another
 * loader. Its factory asks the registry for whatever loader handles GlideUrl to InputStream at
 * build time, so the real fetching logic lives there.
 */
package app.glide.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;

/**
 * Wraps each URL in GlideUrl and hands the load to the loader registered for GlideUrl to InputStream.
 */
public class UrlStreamLoader implements ModelLoader<URL, InputStream> {
    private final ModelLoader<GlideUrl, InputStream> streamLoader;

    public UrlStreamLoader(ModelLoader<GlideUrl, InputStream> loader){
        this.streamLoader = loader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull Options options) {
        // width, height and options go through unchanged, so the inner loader sees the same
        // request as the caller.
        GlideUrl model = new GlideUrl(url);
        return streamLoader.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL url) {
        // Accepts every URL; whether it can actually be fetched is left to the inner loader.
        return true;
    }
    public static class UrlStreamLoaderFactory implements ModelLoaderFactory<URL, InputStream>{
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // multiFactory.build returns the loader registered for GlideUrl to InputStream, which
            // is looked up each time this factory builds a loader.
            return new UrlStreamLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
