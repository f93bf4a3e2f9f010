package app.di;

import kotlin.Metadata;

import org.koin.core.module.Module;

import kotlin.collections.CollectionsKt;

@Metadata(d1 = {"\0\u000e\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\b\"\u0017\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001\u00a2\u0006\b\n\0\u001a\u0004\b\u0003\u0010\u0004\"\u0011\u0010\u0005\u001a\u00020\u0002\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0011\u0010\b\u001a\u00020\u0002\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\u0007\u00a8\u0006\n"}, d2 = {"appModule", "", "Lorg/koin/core/module/Module;", "getAppModule", "()Ljava/util/List;", "repositoryModule", "getRepositoryModule", "()Lorg/koin/core/module/Module;", "viewModelModule", "getViewModelModule", "app_oppoRelease"}, k = 2, mv = {1, 7, 1}, xi = 48)
public final class AppModulesKt {
    @org.jetbrains.annotations.NotNull()
    private static final Module viewModelModule = org.koin.dsl.ModuleKt.module(false, false, ViewModelModuleInit.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    private static final Module repositoryModule = org.koin.dsl.ModuleKt.module(false, false, RepositoryModuleInit.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<Module> appModule = CollectionsKt.listOf(new Module[]{viewModelModule, repositoryModule});

    @org.jetbrains.annotations.NotNull()
    public static final Module getViewModelModule() {
        return viewModelModule;
    }

    @org.jetbrains.annotations.NotNull()
    public static final Module getRepositoryModule() {
        return repositoryModule;
    }

    @org.jetbrains.annotations.NotNull()
    public static final java.util.List<Module> getAppModule() {
        return appModule;
    }
}
