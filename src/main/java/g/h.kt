package g

typealias h = androidx.appcompat.app.AppCompatActivity

// The activity's view-model store and default creation extras under the names its
// view-model lambdas call
fun androidx.activity.ComponentActivity.o(): androidx.lifecycle.ViewModelStore = viewModelStore
fun androidx.activity.ComponentActivity.f(): androidx.lifecycle.viewmodel.CreationExtras = defaultViewModelCreationExtras
