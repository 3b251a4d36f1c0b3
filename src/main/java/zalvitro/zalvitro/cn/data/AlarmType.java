/*
 * Lists five alarm kinds, and each constant overrides getNameResId to return its own Android
 * string resource ID, which callers can use to show a label.
 */
package zalvitro.zalvitro.cn.data;

import cn.zalvitro.clgl.R;

import java.io.Serializable;

public enum  AlarmType implements Serializable {

    //围栏
    FENCES(){
        @Override
        public Integer getNameResId() {
            return   R.string.alram_fences;
        }
    },
    //超速
    OVERSPEED(){
        @Override
        public Integer getNameResId() {
            return   R.string.alram_overspeed;
        }
    },
    //停车
    PARK(){
        @Override
        public Integer getNameResId() {
            return   R.string.alram_park;
        }
    },
    //异常
    ABNORMAL(){
        @Override
        public Integer getNameResId() {
            return   R.string.alram_abnormal;
        }
    },
    //偏移
    OFFSET(){
        @Override
        public Integer getNameResId() {
            return   R.string.alram_offset;
        }
    };


    /**
     * This method is abstract, so every constant must supply a body. A new constant without one
     * will not compile.
     */
    public abstract Integer getNameResId();
}
