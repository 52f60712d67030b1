package V

/** The type of the composer's empty-slot marker ([j_2.a]). */
typealias Q_2 = Any
