/*
 * Model loader that accepts any model and hands the model object itself back as the loaded data,
 * without reading anything. The factory and the loader are both held as single static instances,
 * so every registry that uses the factory shares one loader. buildLoadData keys each load on the
 * model through ObjectKey and wraps it in a fetcher that delivers it at once.
 */
package app.imageloader;

import com.bumptech.glide.load.data.DataFetcher;

import key.ObjectKey;

import load.DataSource;
import load.Options;

import com.bumptech.glide.Priority;

public class ObjectModelLoader implements ModelLoader {
    private static final ObjectModelLoader INSTANCE = new ObjectModelLoader();

    public static ObjectModelLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return new LoadData(new ObjectKey(model), new ObjectDataFetcher(model));
    }

    public static class ObjectModelLoaderFactory implements ModelLoaderFactory {
        private static final ObjectModelLoaderFactory INSTANCE = new ObjectModelLoaderFactory();

        public static ObjectModelLoaderFactory getInstance() {
            return INSTANCE;
        }

        @Override
        public ModelLoader build(ModelLoaderRegistry registry) {
            return ObjectModelLoader.getInstance();
        }
    }

    private static class ObjectDataFetcher implements DataFetcher {
        private final Object data;

        ObjectDataFetcher(Object data) {
            this.data = data;
        }

        @Override
        public void loadData(Priority priority, DataCallback dataCallback) {
            // The callback runs on the calling thread before loadData returns, and the priority
            // plays no part.
            dataCallback.onDataReady(data);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class getDataClass() {
            // Reports the model's runtime class, so the data type depends on the object passed in
            // rather than on a fixed type.
            return data.getClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
