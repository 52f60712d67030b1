package g

typealias h = androidx.appcompat.app.AppCompatActivity
