;; The functions behind jp.obveren.MyApp: each takes the MyApp instance first, then the
;; method's arguments. equals, toString, hashCode and clone are left unbound, so MyApp
;; falls back to Object's until a caller binds prefix314equals and the like.
(ns clj-soap.test.core)

(def value
  "The string last given to changeval."
  (atom nil))

(defn prefix314hypotenuse [this a b]
  (Math/sqrt (+ (* a a) (* b b))))

(defn prefix314doubl1-String [this s]
  (str s s))

(defn prefix314doubl1-Double [this x]
  (* 2 x))

;; Untyped: serves both doubl2 overloads.
(defn prefix314doubl2 [this x]
  (if (string? x) (str x x) (* 2 x)))

(defn prefix314changeval [this s]
  (reset! value s))
