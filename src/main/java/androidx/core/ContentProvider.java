package androidx.core;

import java.util.Collection;
import java.util.List;

/**
 * Operations a provider offers per store and source id; the nested defaults hold one shared
 * composite provider.
 */
public interface ContentProvider
{
    public static final Defaults DEFAULTS = Defaults.INSTANCE;

    void collectAllTo( Store store, SourceId sourceUuid, Grouping grouping, Collection consumer );

    void collectTo( Store store, SourceId sourceUuid, Grouping grouping, List output );

    void fetchInto( Store store, SourceId sourceUuid, Grouping grouping, Collection consumer );

    List fetch( Store store, SourceId sourceUuid );

    List fetchAll( Store store, SourceId sourceUuid );

    List fetchSnapshot( Store store, SourceId sourceUuid );

    void replaceAll( Store store, SourceId sourceUuid, List items );
    public static final class Defaults
    {
        public static final Defaults INSTANCE;

        public static final CompositeContentProvider DEFAULT;

        public final CompositeContentProvider getDefault()
        {
            return DEFAULT;
        }

        static 
        {
            INSTANCE = new Defaults();
            // Built once at class initialization from an empty list; every getDefault call returns
            // this same instance.
            DEFAULT = new CompositeContentProvider( CollectionUtils.emptyList() );
        }
    }
}
