package app.di;

import app.beauty.repository.FeedbackRepository;
import com.velbedor.onekey.video.beauty.model.repository.HsRepository;
import app.beauty.repository.UpdateRepository;
import com.velbedor.onekey.video.beauty.model.repository.SplRepository;
import app.beauty.repository.datasource.RemoteDataSource;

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
public final class RepositoryModuleInit extends Lambda implements Function1 {
    public static final RepositoryModuleInit INSTANCE = new RepositoryModuleInit();

    public RepositoryModuleInit() {
        super(1);
    }

    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object module) {
        configure((Module) module);
        return Unit.INSTANCE;
    }

    public final void configure(@org.jetbrains.annotations.NotNull()
    Module module) {
        Kind kind = Kind.Single;
        BeanDefinition<RemoteDataSource> dataSourceBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(RemoteDataSource.class));
        dataSourceBean.setDefinition(DataSourceDefinition.INSTANCE);
        dataSourceBean.setKind(kind);
        module.declareDefinition(dataSourceBean, new Options(false, false));
        BeanDefinition<FeedbackRepository> feedbackRepositoryBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(FeedbackRepository.class));
        feedbackRepositoryBean.setDefinition(FeedbackRepositoryDefinition.INSTANCE);
        feedbackRepositoryBean.setKind(kind);
        module.declareDefinition(feedbackRepositoryBean, new Options(false, false));
        BeanDefinition<SplRepository> splRepositoryBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(SplRepository.class));
        splRepositoryBean.setDefinition(SplRepositoryDefinition.INSTANCE);
        splRepositoryBean.setKind(kind);
        module.declareDefinition(splRepositoryBean, new Options(false, false));
        BeanDefinition<UpdateRepository> updateRepositoryBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(UpdateRepository.class));
        updateRepositoryBean.setDefinition(UpdateRepositoryDefinition.INSTANCE);
        updateRepositoryBean.setKind(kind);
        module.declareDefinition(updateRepositoryBean, new Options(false, false));
        BeanDefinition<HsRepository> hsRepositoryBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(HsRepository.class));
        hsRepositoryBean.setDefinition(HsRepositoryDefinition.INSTANCE);
        hsRepositoryBean.setKind(kind);
        module.declareDefinition(hsRepositoryBean, new Options(false, false));
    }
}
