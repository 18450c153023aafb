package app.glide.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import d0.b_2;
import d0.h_2;

import java.io.InputStream;
import java.net.URL;

import z.e_2;

/**
 * Wraps each URL in b_2 and hands the load to the loader registered for b_2 to InputStream.
 */
public class UrlStreamLoader implements ModelLoader<URL, InputStream> {
    private final ModelLoader<b_2, InputStream> streamLoader;

    public UrlStreamLoader(ModelLoader<b_2, InputStream> loader){
        this.streamLoader = loader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull e_2 options) {
        b_2 model = new b_2(url);
        // Width, height and options pass through unchanged; only the model type changes.
        return streamLoader.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL url) {
        return true;
    }
    public static class UrlStreamLoaderFactory implements h_2<URL, InputStream>{
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> d(MultiModelLoaderFactory multiFactory) {
            // The delegate is looked up through the multi-factory when the loader is built, not
            // fixed to one class.
            return new UrlStreamLoader(multiFactory.build(b_2.class, InputStream.class));
        }

    }
}
