// Stand-in for OkHttp's Request.Builder under its renamed name (the copy constructor stands for the
// built request R8 merged into it): extends the real okhttp3.Request.Builder. R8 merged AndroidX's
// ViewModelLazy into it too: MainActivity's view model, made on first getValue from its producers.
package unnamed;

import okhttp3.Request;

public class ApiRequest extends Request.Builder {
    public BaseUrl url;
    public kotlin.reflect.KClass viewModelClass;
    public kotlin.jvm.functions.Function0 storeProducer;
    public kotlin.jvm.functions.Function0 factoryProducer;
    public kotlin.jvm.functions.Function0 extrasProducer;
    private Object viewModel;

    public ApiRequest() {
    }

    public ApiRequest(byte kind) {
    }

    public ApiRequest(ApiRequest builder) {
        super(builder.build());
        this.url = builder.url;
    }

    @Override
    public Request build() {
        if (url != null) {
            url(url.url);
        }
        return super.build();
    }

    /** The view model: from the store under its default key, made by the factory with the extras the first time. */
    public Object getValue() {
        if (viewModel == null) {
            TypedExecutionContext provider = new TypedExecutionContext((ViewModelStore) storeProducer.invoke(),
                    (ViewModelFactory) factoryProducer.invoke(), (CreationExtras) extrasProducer.invoke());
            viewModel = provider.resolve(viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + viewModelClass.getQualifiedName());
        }
        return viewModel;
    }
}
