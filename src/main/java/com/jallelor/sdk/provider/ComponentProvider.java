/*
 * Gathers all seven provider interfaces of this package behind one getter each.
 */
package com.jallelor.sdk.provider;

public interface ComponentProvider {
    FlowStateSource flowStateSource();

    CameraStateSource cameraStateSource();

    StateProvider stateProvider();

    FlowProvider flowProvider();

    ProviderApi providerApi();

    CaseProvider caseProvider();

    IntHolderProvider intHolderProvider();
}
