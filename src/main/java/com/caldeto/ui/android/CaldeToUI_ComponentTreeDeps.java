package com.caldeto.ui.android;

import javax.annotation.processing.Generated;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentTreeDepsGenerator",
    comments = "https://dagger.dev"
)
public final class CaldeToUI_ComponentTreeDeps {
}
