package com.caldeto.ui.wear;

import javax.annotation.processing.Generated;

import dagger.hilt.codegen.OriginatingElement;

@Generated("dagger.hilt.processor.internal.definecomponent.codegen.DefineComponentProcessor")
@OriginatingElement(
    topLevelClass = TeMaWearApp.class
)
public final class TeMaWearApp_ComponentTreeDeps {
}
