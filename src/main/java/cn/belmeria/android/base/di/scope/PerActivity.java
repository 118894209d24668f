package cn.belmeria.android.base.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 作用域: 与 Activity 的组件同生命周期
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
