/*
 * A message class with one shared default instance registered with rt1 at class load; rt1 calls v
 * with a kind index and gets back the default, a fresh instance, a helper wrapping the default, or
 * a lazily built shared qt1. zzg starts at 1000 on every new instance.
 */
package com.google.android.gms.internal.ads;

public final class ll extends rt1 {
    public static final int zza = 1;
    public static final int zzb = 2;
    public static final int zzc = 3;
    public static final int zzd = 4;
    private static volatile su1 zzk;
    private static final ll zzj;
    private int zze;
    private hl zzf;
    private kl zzh;
    private fl zzi;
    private int zzg = 1000;

    static {
        // Registration must happen in the static block so the default exists before any v call
        // returns it.
        ll defaultInstance = new ll();
        zzj = defaultInstance;
        rt1.t(ll.class, defaultInstance);
    }

    @Override
    public final Object v(int i, rt1 other) {
        // Index 0 gives byte 1, 2 a wu1, 3 a new ll, 4 an ie, 5 the default, 6 the qt1; 1 and any
        // value above 6 reach the throw.
        int d = androidx.fragment.app.t1_2.d(i);
        if (d != 0) {
            if (d != 2) {
                if (d != 3) {
                    if (d != 4) {
                        if (d != 5) {
                            if (d != 6) {
                                // Throwing null raises a NullPointerException.
                                throw null;
                            }
                            su1 parser = zzk;
                            if (parser == null) {
                                // The second read inside the lock, with zzk volatile, ensures only
                                // one qt1 is created even when several threads arrive at once.
                                synchronized (ll.class) {
                                    parser = zzk;
                                    if (parser == null) {
                                        parser = new qt1(zzj);
                                        zzk = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzj;
                    }
                    return new ie(zzj);
                }
                return new ll();
            }
            return new wu1(zzj, "", new Object[]{"", "", "", ge.x, "", ""});
        }
        return (byte) 1;
    }
}
