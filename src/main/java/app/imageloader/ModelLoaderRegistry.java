/*
 * Keeps an ordered list of registrations, each pairing a model class and a data class with a
 * factory, and turns matching registrations into model loaders on request. register appends
 * entries. build picks every entry whose model class and data class are supertypes of the
 * requested ones, asks each factory for a loader, and merges several loaders into one through
 * MultiModelLoaderFactory. Factories may call back into this registry while they build, so
 * loadingEntries marks the entries under construction and nested lookups skip them instead of
 * recursing. Registration and lookup are synchronized on the registry instance.
 */
package app.imageloader;

import androidx.core.util.e_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import load.Options;

import util.Preconditions;

public class ModelLoaderRegistry {
    /**
     * Shared by every registry made through the public constructor.
     */
    private static final MultiModelLoaderFactory DEFAULT_BUILDER = new MultiModelLoaderFactory();
    /**
     * Returned by build when nothing matched only because a candidate entry was already in
     * progress.
     */
    private static final ModelLoader EMPTY_LOADER = new EmptyModelLoader();
    private final MultiModelLoaderFactory factory;
    private final e_2 resourcePool;
    /**
     * Kept in registration order; lookups scan it front to back, so earlier entries come first in
     * every result list.
     */
    private final List<Entry> entries = new ArrayList<>();
    /**
     * Entries whose factory is running on the current call chain. Java monitors are reentrant, so
     * a factory that calls back into build on the same thread gets past synchronized and sees this
     * set.
     */
    private final Set<Entry> loadingEntries = new HashSet<>();

    public ModelLoaderRegistry(e_2 pool) {
        this(pool, DEFAULT_BUILDER);
    }

    /**
     * Lets the caller supply the factory that combines several matching loaders.
     */
    ModelLoaderRegistry(e_2 pool, MultiModelLoaderFactory factory) {
        this.resourcePool = pool;
        this.factory = factory;
    }

    synchronized void register(Class modelClass, Class dataClass, ModelLoaderFactory modelLoaderFactory) {
        addEntry(modelClass, dataClass, modelLoaderFactory, true);
    }

    /**
     * With append true the entry goes to the end of the list; with false it is inserted at index 0
     * and so is matched before older entries.
     */
    private void addEntry(Class modelClass, Class dataClass, ModelLoaderFactory modelLoaderFactory, boolean append) {
        Entry entry = new Entry(modelClass, dataClass, modelLoaderFactory);
        List list = entries;
        list.add(append ? list.size() : 0, entry);
    }

    /**
     * Returns one loader per entry whose model class accepts modelClass, ignoring the data class
     * and skipping entries in progress; the list is empty when none match.
     */
    synchronized List buildModelLoaders(Class modelClass) {
        try {
            ArrayList arrayList;
            ArrayList loaders = new ArrayList();
            for (Entry entry : entries) {
                if (!loadingEntries.contains(entry) && entry.handlesModel(modelClass)) {
                    // The entry is marked before its factory runs and unmarked afterwards, so a
                    // factory asking for the same model type does not reach itself again.
                    loadingEntries.add(entry);
                    loaders.add(createModelLoader(entry));
                    loadingEntries.remove(entry);
                }
            }
            arrayList = loaders;
            return arrayList;
        } catch (Throwable t) {
            // A throw skips the remove in the loop, so the set is cleared; otherwise the failed
            // entry would be skipped on every later lookup.
            loadingEntries.clear();
            throw t;
        }
    }

    private ModelLoader createModelLoader(Entry entry) {
        return (ModelLoader) Preconditions.checkNotNull(entry.factory.build(this));
    }

    /**
     * Worked cases: two matching entries give a combined loader from factory.build; one gives that
     * loader as is; none with some entry skipped gives the empty loader; none with nothing skipped
     * throws.
     */
    public synchronized ModelLoader build(Class modelClass, Class dataClass) {
        try {
            boolean skippedEntry;
            ArrayList arrayList = new ArrayList();
            skippedEntry = false;
            for (Entry entry : entries) {
                if (loadingEntries.contains(entry)) {
                    // This entry is already being built further up the call chain.
                    skippedEntry = true;
                } else if (entry.handles(modelClass, dataClass)) {
                    loadingEntries.add(entry);
                    arrayList.add(createModelLoader(entry));
                    loadingEntries.remove(entry);
                }
            }
            if (arrayList.size() > 1) {
                return factory.build(arrayList, this.resourcePool);
            } else if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            } else if (skippedEntry) {
                return emptyModelLoader();
            } else {
                throw new com.bumptech.glide.i_2.c_2(modelClass, dataClass);
            }
        } catch (Throwable t) {
            loadingEntries.clear();
            throw t;
        }
    }
    private static ModelLoader emptyModelLoader() {
        return EMPTY_LOADER;
    }
    /**
     * Lists the distinct data classes of entries whose model class accepts modelClass, in
     * registration order. For example, three matching entries with data types InputStream,
     * InputStream and ParcelFileDescriptor yield two items.
     */
    synchronized List getDataClasses(Class modelClass) {
        List list;
        ArrayList arrayList = new ArrayList();
        for (Entry entry : entries) {
            if (!arrayList.contains(entry.dataClass)) {
                if (entry.handlesModel(modelClass)) {
                    arrayList.add(entry.dataClass);
                }
            }
        }
        list = arrayList;
        return list;
    }

    /**
     * Rejects every model, and its buildLoadData returns null.
     */
    private static class EmptyModelLoader implements ModelLoader {
        @Override
        public LoadData buildLoadData(Object model, int width, int height, Options options) {
            return null;
        }
        @Override
        public boolean handles(Object model) {
            return false;
        }
    }

    static class MultiModelLoaderFactory {
        public MultiModelLoader build(List list, e_2 pool) {
            return new MultiModelLoader(list,pool);
        }
    }
    /**
     * Entry has no equals or hashCode, so loadingEntries compares entries by identity.
     */
    private static class Entry {
        final Class dataClass;
        final ModelLoaderFactory factory;
        private final Class modelClass;

        public Entry(Class modelClass, Class dataClass, ModelLoaderFactory modelLoaderFactory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = modelLoaderFactory;
        }

        public boolean handles(Class modelClass, Class dataClass) {

            // The check runs in both positions as supertype: an entry for (Object, InputStream)
            // handles (String, InputStream) but not (String, Object).
            return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

        public boolean handlesModel(Class modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }

}
