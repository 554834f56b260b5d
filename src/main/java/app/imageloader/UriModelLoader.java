/*
 * Loads Uri models whose scheme is file, android.resource or content. Each load is keyed on the
 * Uri, and opening the data is delegated to a UriFetcherFactory. Each nested factory class plays
 * both roles: as a ModelLoaderFactory it builds a UriModelLoader that points back at itself, and
 * as a UriFetcherFactory it creates a fetcher bound to its ContentResolver. The three differ only
 * in the fetcher class they create.
 */
package app.imageloader;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import key.ObjectKey;

import load.Options;

public class UriModelLoader implements ModelLoader {
    /**
     * Schemes are matched exactly, so a Uri with a null scheme or a differently cased one is
     * rejected.
     */
    private static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file", "android.resource", "content")));
    private final UriFetcherFactory uriFetcherFactory;

    public UriModelLoader(UriFetcherFactory uriFetcherFactory){
        this.uriFetcherFactory = uriFetcherFactory;
    }

    @Override
    public boolean handles(Object model) {
        // The model must be a Uri; any other type fails the cast.
        return canHandleUri((Uri) model);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadData((Uri) model, width, height, options);
    }

    public LoadData buildLoadData(Uri uri, int width, int height, Options options) {
        // No scheme check happens here, so callers are expected to ask handles first, as
        // StringUriLoader does.
        return new LoadData(new ObjectKey(uri), this.uriFetcherFactory.openFetcher(uri));
    }

    public boolean canHandleUri(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * Passes its own instance to the loader, so the loader opens fetchers with this factory's
     * ContentResolver.
     */
    public static final class ContentAssetUriFactory implements ModelLoaderFactory, UriModelLoader.UriFetcherFactory {
        private final ContentResolver contentResolver;

        public ContentAssetUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher openFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.a_2(this.contentResolver, uri);
        }

        @Override
        public ModelLoader build(ModelLoaderRegistry registry) {
            return new UriModelLoader(this);
        }
    }

    public static class ContentStreamUriFactory implements ModelLoaderFactory, UriFetcherFactory {
        private final ContentResolver contentResolver;

        public ContentStreamUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher openFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.i_2(this.contentResolver, uri);
        }

        @Override
        public ModelLoader build(ModelLoaderRegistry registry) {
            return new UriModelLoader(this);
        }
    }

    public static class ContentQueryUriFactory implements ModelLoaderFactory, UriFetcherFactory {
        private final ContentResolver contentResolver;

        public ContentQueryUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher openFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.n_2(this.contentResolver, uri);
        }

        @Override
        public ModelLoader build(ModelLoaderRegistry registry) {
            return new UriModelLoader(this);
        }
    }

    /**
     * Chooses how a fetcher is opened for a given Uri; the loader only supplies the key.
     */
    public interface UriFetcherFactory {
        DataFetcher openFetcher(Uri uri);
    }
}
