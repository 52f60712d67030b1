package v6

typealias a_2<T> = dagger.Lazy<T>
