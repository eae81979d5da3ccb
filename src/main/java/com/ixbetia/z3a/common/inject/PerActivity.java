package com.ixbetia.z3a.common.inject;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Scope of objects that live as long as one activity.
 */
@Scope
@Retention(RUNTIME)
public @interface PerActivity {
}
