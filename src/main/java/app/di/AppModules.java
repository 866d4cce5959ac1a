/*
 * Builds the two Koin modules that the dependency graph is assembled from, once, when the class is
 * first loaded. Each module is filled by running one shared KoinModuleDefinition instance against
 * a fresh Module.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class AppModules {
    public static final Module getDataModule() {
        return dataModule;
    }

    public static final Module getViewModelModule() {
        return viewModelModule;
    }

    private static final Module dataModule;
    private static final Module viewModelModule;

    static {
        KoinModuleDefinition dataDefinition = KoinModuleDefinition.dataModule;
        // Passing false means get_createdAtStart() returns false, so none of the singles are
        // queued for eager creation.
        Module data = new Module(false);
        dataDefinition.invoke(data);
        dataModule = data;
        KoinModuleDefinition viewModelDefinition = KoinModuleDefinition.viewModelModule;
        Module viewModels = new Module(false);
        viewModelDefinition.invoke(viewModels);
        viewModelModule = viewModels;
    }
}
