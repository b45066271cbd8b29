package com.android.chulinet.stubserver;

/** Test-side access to the stand-in's seed, which only its own package can change. */
public final class SeedAccess {

    private SeedAccess() {
    }

    /** Rows per page of every paged list the stand-in answers. */
    public static void pageSize(StubServer server, int rows) {
        server.store().seed.pagesize = rows;
    }
}
