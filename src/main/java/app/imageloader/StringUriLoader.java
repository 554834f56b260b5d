/*
 * Adapts string models to a loader that works on Uri values: the string becomes a Uri and the
 * request is forwarded to the wrapped loader. Each nested factory asks the registry for a Uri
 * loader of one data type and wraps it, so the data this loader yields is whatever that registry
 * lookup provides.
 */
package app.imageloader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

import load.Options;

public class StringUriLoader implements ModelLoader {
    private final ModelLoader uriLoader;

    public StringUriLoader(ModelLoader uriLoader) {
        this.uriLoader = uriLoader;
    }

    private static Uri parseUri(String model) {
        Uri uri;
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        if (model.charAt(0) != '/') {
            uri = Uri.parse(model);
            if (uri.getScheme() != null) {
                return uri;
            }
        }
        uri = fileUri(model);
        return uri;
    }

    private static Uri fileUri(String model) {
        return Uri.fromFile(new File(model));
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadData((String) model, width, height, options);

    }

    @Override
    public boolean handles(Object model) {
        return canHandleString((String) model);

    }

    public LoadData buildLoadData(String model, int width, int height, Options options) {
        Uri uri = parseUri(model);
        // Returns null when the string gave no Uri or the wrapped loader declines it.
        if (uri != null && uriLoader.handles(uri)) {
            return uriLoader.buildLoadData(uri, width, height, options);
        }
        return null;
    }

    /**
     * Accepts every string; the real check happens in buildLoadData.
     */
    public boolean canHandleString(String str) {
        return true;
    }

    public static final class AssetFileDescriptorStringFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(ModelLoaderRegistry multiModelLoaderFactory) {
            return new StringUriLoader(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class ParcelFileDescriptorStringFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(ModelLoaderRegistry registry) {
            return new StringUriLoader(registry.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class StreamStringFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(ModelLoaderRegistry multiModelLoaderFactory) {
            return new StringUriLoader(multiModelLoaderFactory.build(Uri.class, InputStream.class));
        }
    }
}
