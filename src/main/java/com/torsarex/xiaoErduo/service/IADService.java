/*
 * Router provider contract for start-up ads: pulling them from the server into storage, reading
 * stored groups, and handling jump targets.
 */
package com.torsarex.xiaoErduo.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torsarex.xiaoErduo.base.frames.database.tables.AD_A;
import com.torsarex.xiaoErduo.base.frames.database.tables.AD_B;

import java.util.List;

public interface IADService extends IProvider {

    /**
     * 服务器启动广告数据
     */
    void fetchStartUpAD() ;
    void jump(int target);
    List<AD_A> getStartUpA() ;
    AD_B getStartUpB() ;
}
