package app.di;

import app.beauty.repository.FeedbackRepository;
import app.beauty.repository.datasource.RemoteDataSource;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

@Metadata(d1 = {"\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005"}, d2 = {"<anonymous>", "Lcom/velbedor/onekey/video/beauty/model/repository/FeedbackRepository;", "Lorg/koin/core/scope/Scope;", "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"}, k = 3, mv = {1, 7, 1}, xi = 48)
public final class FeedbackRepositoryDefinition extends Lambda<FeedbackRepository> implements Function2<Scope, DefinitionParameters, FeedbackRepository> {
    public static final FeedbackRepositoryDefinition INSTANCE = new FeedbackRepositoryDefinition();

    public FeedbackRepositoryDefinition() {
        super(2);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final FeedbackRepository invoke(@org.jetbrains.annotations.NotNull()
    Scope scope, @org.jetbrains.annotations.NotNull()
    DefinitionParameters it) {
        return new FeedbackRepository((RemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(RemoteDataSource.class),
                null, null));
    }
}
