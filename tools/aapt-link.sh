#!/usr/bin/env bash
# Compile Android resources for a plain-Maven build with Debian's aapt (v1, 10.0.0 = API 29).
#
#   tools/aapt-link.sh BASEDIR TARGETDIR ANDROID_ALL_JAR APP_PACKAGE
#
# Expects the AAR files copied to TARGETDIR/aar-files (compile scope) and TARGETDIR/aar-test-files
# (test scope) by maven-dependency-plugin:copy-dependencies. Produces:
#   TARGETDIR/aar/<name>/                        each compile-scope AAR unpacked
#   TARGETDIR/classes, TARGETDIR/test-classes    classes.jar + libs/*.jar of every AAR, unzipped
#   TARGETDIR/resources.ap_                      compiled resources (+ manifest, assets)
#   TARGETDIR/generated-sources/r/**/R.java      app R (from aapt) + one R per AAR package
#   TARGETDIR/test-classes/com/android/tools/test_config.properties   (read by Robolectric)
# Needs: aapt, android-framework-res (apt), perl, unzip, javap (JDK).
set -euo pipefail

BASE=$(cd "$1" && pwd)
TARGET=$(mkdir -p "$2" && cd "$2" && pwd)
ANDROID_ALL=$3
APP_PKG=$4
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAVAP=${JAVAP:-javap}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
AARS=$TARGET/aar
WORK=$TARGET/aapt
GEN=$TARGET/generated-sources/r

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$WORK/res" "$WORK/packages.tmp" "$GEN" "$AARS" "$TARGET/aar-test"
mkdir -p "$WORK/res" "$GEN" "$AARS"

# ---------------------------------------------------------------------------
# 0. Unpack the AARs; their classes go straight into the output directories, which
#    are on the class path of kotlinc, javac and surefire.
# ---------------------------------------------------------------------------
unpack_classes() { # aar-dir dest
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"
}
mkdir -p "$TARGET/classes" "$TARGET/test-classes"
for f in "$TARGET"/aar-files/*.aar; do
  [ -f "$f" ] || continue
  d=$AARS/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  unpack_classes "$d" "$TARGET/classes"
done
for f in "$TARGET"/aar-test-files/*.aar; do
  [ -f "$f" ] || continue
  d=$TARGET/aar-test/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  unpack_classes "$d" "$TARGET/test-classes"
done

# ---------------------------------------------------------------------------
# 1. Stub "android" package with the public framework resources that API 29's
#    framework-res.apk lacks (API 30..35: android:attr/lStar, @android:color/system_*, ...),
#    at their real ids, taken from android-all's android.R. Passed as a second -I.
# ---------------------------------------------------------------------------
STUB=$WORK/android-stub.apk
if [ ! -f "$STUB" ] || [ "$ANDROID_ALL" -nt "$STUB" ]; then
  S=$WORK/stub; rm -rf "$S"; mkdir -p "$S/classes" "$S/res/values"
  unzip -q -o "$ANDROID_ALL" 'android/R$*.class' -d "$S/classes"
  aapt dump resources "$FRAMEWORK" 2>/dev/null \
    | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([^/]*\)\/\([^:]*\):.*/\1 \2/p' > "$S/have.txt"
  types=$(cd "$S/classes/android" && ls R\$*.class | sed 's/^R\$\(.*\)\.class$/\1/' | grep -v '^styleable$')
  # shellcheck disable=SC2046
  "$JAVAP" -constants -cp "$S/classes" $(for t in $types; do echo "android.R\$$t"; done) \
    | perl -e '
      open(H, "<", shift) or die; my %have;
      while (<H>) { chomp; my ($t, $n) = split / /; $n =~ tr/./_/; $have{"$t $n"} = 1 }
      my %tpl = (attr => q{<attr name="%s"/>}, id => q{<item type="id" name="%s"/>},
        color => q{<color name="%s">#00000000</color>}, dimen => q{<dimen name="%s">0dp</dimen>},
        drawable => q{<drawable name="%s">#00000000</drawable>}, string => q{<string name="%s">x</string>},
        bool => q{<bool name="%s">false</bool>}, integer => q{<integer name="%s">0</integer>},
        array => q{<array name="%s"/>}, fraction => q{<item type="fraction" name="%s">1%%</item>},
        style => q{<style name="%s"/>});
      my $type; print "<resources>\n";
      while (<STDIN>) {
        if (/class android\.R\$(\w+)/) { $type = $1; next }
        next unless /static final int (\w+) = (-?\d+);/;
        my ($name, $id) = ($1, $2);
        next if $have{"$type $name"};
        unless ($tpl{$type}) { warn "android stub: skipping $type/$name\n"; next }
        $name =~ tr/_/./ if $type eq "style";
        printf "  $tpl{$type}\n  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $name, $type, $name, $id & 0xffffffff;
      }
      print "</resources>\n";' "$S/have.txt" > "$S/res/values/values.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$S/AndroidManifest.xml"
  aapt package -f -x -M "$S/AndroidManifest.xml" -S "$S/res" -F "$STUB"
fi

# ---------------------------------------------------------------------------
# 2. Copy each AAR's res/ and rewrite AAPT2-only syntax that aapt 1 rejects.
# ---------------------------------------------------------------------------
S_ARGS=(); A_ARGS=()
for d in "$AARS"/*/; do
  d=${d%/}; name=$(basename "$d")
  pkg=$(perl -0777 -ne 'print $1 if /<manifest\b[^>]*?\bpackage="([^"]+)"/s' "$d/AndroidManifest.xml" 2>/dev/null || true)
  [ -n "$pkg" ] && echo "$pkg $name" >> "$WORK/packages.tmp"
  [ -d "$d/assets" ] && A_ARGS+=(-A "$d/assets")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$WORK/res/$name"
  S_ARGS+=(-S "$WORK/res/$name")
done
mv "$WORK/packages.tmp" "$WORK/packages.txt" 2>/dev/null || : > "$WORK/packages.txt"

# <macro> (material >= 1.6) is expanded textually; collect all definitions first
find "$WORK/res" -path '*/values*' -name '*.xml' -print0 \
  | xargs -0 -r perl -0777 -ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' > "$WORK/macros.tsv"
find "$WORK/res" -name '*.xml' -print0 | xargs -0 -r perl -0777 -pi -e '
  BEGIN { local $/ = "\n"; open(M, "<", "'"$WORK/macros.tsv"'"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
  s{\@macro/([\w.]+)}{ exists $m{$1} ? $m{$1} : die "undefined macro $1\n" }ge;
  s{^[ \t]*<macro name=[^>]*>[^<]*</macro>[ \t]*\n}{}mg;
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;                 # <id> shorthand
  s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;          # format on android: attr in a styleable
  s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
  s{<dimen name="([^"]+)">([^<]*%p?)</dimen>}{<item name="$1" type="dimen">$2</item>}g; # fraction in <dimen>
  s{^[ \t]*<item name="android:windowLayoutInDisplayCutoutMode">always</item>[ \t]*\n}{}mg; # enum value added in API 30
'
# forward references (@id/x before @+id/x) are fine for aapt2 but not aapt 1
find "$WORK/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'

# ---------------------------------------------------------------------------
# 3. Link. The app's res comes first (highest priority), then the libraries.
# ---------------------------------------------------------------------------
[ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets" "${A_ARGS[@]}")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" -I "$STUB" \
  -S "$APP_RES" "${S_ARGS[@]}" ${A_ARGS[@]+"${A_ARGS[@]}"} \
  --extra-packages com.dataeye.design \
  -J "$GEN" --output-text-symbols "$WORK" \
  -F "$TARGET/resources.ap_" 2> "$WORK/aapt.log" || { grep -v 'ResourceType W\|Package not found' "$WORK/aapt.log" >&2; exit 1; }
# (aapt.log is mostly "ResourceType W ... beyond type entryCount" noise caused by the stub: harmless)
grep -v '^$\|ResourceType W\|Package not found\|has no default translation' "$WORK/aapt.log" >&2 || true

# ---------------------------------------------------------------------------
# 4. One R.java per AAR package, holding that library's own symbols (its R.txt)
#    with the final values from the app's R.txt. Packages whose R.java is already
#    among the sources (src/main/java) are skipped.
# ---------------------------------------------------------------------------
sort -u "$WORK/packages.txt" | perl -e '
  my ($rtxt, $aars, $gen, $src, $app) = @ARGV;
  my (%val, %jt, $missing);
  open(R, "<", $rtxt) or die; while (<R>) { chomp; my ($j, $t, $n, $v) = split / /, $_, 4; $val{"$t $n"} = $v; $jt{"$t $n"} = $j }
  my %libs; while (<STDIN>) { chomp; my ($p, $d) = split / /; push @{$libs{$p}}, $d }
  for my $p (sort keys %libs) {
    next if $p eq $app;
    (my $path = $p) =~ s{\.}{/}g;
    next if -e "$src/$path/R.java";
    my %sym;
    for my $d (@{$libs{$p}}) {
      open(L, "<", "$aars/$d/R.txt") or next;
      while (<L>) { my (undef, $t, $n) = split / /; $sym{$t}{$n} = 1 if defined $n }
    }
    next unless %sym;
    system("mkdir", "-p", "$gen/$path");
    open(O, ">", "$gen/$path/R.java") or die;
    print O "/* generated by tools/aapt-link.sh from aapt R.txt */\npackage $p;\n\npublic final class R {\n";
    for my $t (sort keys %sym) {
      print O "  public static final class $t {\n";
      for my $n (sort keys %{$sym{$t}}) {
        my $k = "$t $n";
        if (!exists $val{$k}) { $missing++; next }  # listed in R.txt, absent from the AAR res
        print O "    public static final $jt{$k} $n = $val{$k};\n";
      }
      print O "  }\n";
    }
    print O "}\n"; close O;
  }
  warn "R: skipped $missing symbol(s) that an AAR R.txt lists but its res/ lacks\n" if $missing;' "$WORK/R.txt" "$AARS" "$GEN" "$BASE/src/main/java" "$APP_PKG"

# ---------------------------------------------------------------------------
# 5. Robolectric's build-system API (keys read by Robolectric 4.18.1's DefaultManifestFactory)
# ---------------------------------------------------------------------------
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "aapt-link: $(ls "$WORK/res" | wc -l) AAR res dirs, $(find "$GEN" -name R.java | wc -l) R classes, $TARGET/resources.ap_"
