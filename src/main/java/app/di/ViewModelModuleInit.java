package app.di;

import com.velbedor.onekey.video.beauty.model.FeedbackViewModel;
import com.velbedor.onekey.video.beauty.model.HsAiViewModel;
import com.velbedor.onekey.video.beauty.model.MainViewModel;
import com.velbedor.onekey.video.beauty.model.SplashViewModel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

@Metadata(d1 = {"\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lorg/koin/core/module/Module;", "invoke"}, k = 3, mv = {1, 7, 1}, xi = 48)
public final class ViewModelModuleInit extends Lambda implements Function1 {
    public static final ViewModelModuleInit INSTANCE = new ViewModelModuleInit();

    public ViewModelModuleInit() {
        super(1);
    }

    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object module) {
        configure((Module) module);
        return Unit.INSTANCE;
    }

    public final void configure(@org.jetbrains.annotations.NotNull()
    Module module) {
        Kind kind = Kind.Factory;
        BeanDefinition<FeedbackViewModel> feedbackViewModelBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(FeedbackViewModel.class));
        feedbackViewModelBean.setDefinition(FeedbackViewModelDefinition.INSTANCE);
        feedbackViewModelBean.setKind(kind);
        module.declareDefinition(feedbackViewModelBean, new Options(false, false));
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(feedbackViewModelBean);
        BeanDefinition<SplashViewModel> splashViewModelBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(SplashViewModel.class));
        splashViewModelBean.setDefinition(SplashViewModelDefinition.INSTANCE);
        splashViewModelBean.setKind(kind);
        module.declareDefinition(splashViewModelBean, new Options(false, false));
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(splashViewModelBean);
        BeanDefinition<MainViewModel> mainViewModelBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(MainViewModel.class));
        mainViewModelBean.setDefinition(MainViewModelDefinition.INSTANCE);
        mainViewModelBean.setKind(kind);
        module.declareDefinition(mainViewModelBean, new Options(false, false));
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(mainViewModelBean);
        BeanDefinition<HsAiViewModel> hsAiViewModelBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(HsAiViewModel.class));
        hsAiViewModelBean.setDefinition(HsAiViewModelDefinition.INSTANCE);
        hsAiViewModelBean.setKind(kind);
        module.declareDefinition(hsAiViewModelBean, new Options(false, false));
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(hsAiViewModelBean);
    }
}
