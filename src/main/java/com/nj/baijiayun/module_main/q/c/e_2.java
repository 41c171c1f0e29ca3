package com.nj.baijiayun.module_main.q.c;

import com.nj.baijiayun.module_main.n.c_2;

import javax.inject.Provider;

/** Builds {@link d_2} from its providers. */
public final class e_2 implements Provider<d_2> {

    private final Provider<c_2> mainApi;

    private e_2(Provider<c_2> mainApi) {
        this.mainApi = mainApi;
    }

    public static e_2 a(Provider<c_2> mainApi) {
        return new e_2(mainApi);
    }

    @Override
    public d_2 get() {
        return new d_2(mainApi.get());
    }
}
