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
    public java.lang.Object invoke(java.lang.Object p1) {
        configure((Module) p1);
        return Unit.INSTANCE;
    }

    public final void configure(@org.jetbrains.annotations.NotNull()
    Module $this$module) {
        DataSourceDefinition dataSourceDefinition = DataSourceDefinition.INSTANCE;
        Kind kind = Kind.Single;
        BeanDefinition<RemoteDataSource> dataSourceBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(RemoteDataSource.class));
        dataSourceBean.setDefinition(dataSourceDefinition);
        dataSourceBean.setKind(kind);
        $this$module.declareDefinition(dataSourceBean, new Options(false, false));
        FeedbackRepositoryDefinition feedbackRepositoryDefinition = FeedbackRepositoryDefinition.INSTANCE;
        BeanDefinition<FeedbackRepository> feedbackRepositoryBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(FeedbackRepository.class));
        feedbackRepositoryBean.setDefinition(feedbackRepositoryDefinition);
        feedbackRepositoryBean.setKind(kind);
        $this$module.declareDefinition(feedbackRepositoryBean, new Options(false, false));
        SplRepositoryDefinition splRepositoryDefinition = SplRepositoryDefinition.INSTANCE;
        BeanDefinition<SplRepository> splRepositoryBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(SplRepository.class));
        splRepositoryBean.setDefinition(splRepositoryDefinition);
        splRepositoryBean.setKind(kind);
        $this$module.declareDefinition(splRepositoryBean, new Options(false, false));
        MaRepositoryDefinition maRepositoryDefinition = MaRepositoryDefinition.INSTANCE;
        BeanDefinition<UpdateRepository> maRepositoryBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(UpdateRepository.class));
        maRepositoryBean.setDefinition(maRepositoryDefinition);
        maRepositoryBean.setKind(kind);
        $this$module.declareDefinition(maRepositoryBean, new Options(false, false));
        HsRepositoryDefinition hsRepositoryDefinition = HsRepositoryDefinition.INSTANCE;
        BeanDefinition<HsRepository> hsRepositoryBean = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(HsRepository.class));
        hsRepositoryBean.setDefinition(hsRepositoryDefinition);
        hsRepositoryBean.setKind(kind);
        $this$module.declareDefinition(hsRepositoryBean, new Options(false, false));
    }
}
