#!/usr/bin/env bash
# Android resources and AAR classes for a Maven build, with Debian's aapt (v1).
# Runs in the generate-sources phase (exec-maven-plugin), after dependency:list has written
# the resolved AARs, in resolution order, to $OUT/aar.list. It
#  1. unpacks every AAR (direct and transitive) into $OUT/aars/<group>_<artifact> and
#     rewrites the few aapt2-only forms in their res/ that aapt v1 rejects
#  2. unzips each AAR's classes.jar (and libs/*.jar) into $OUT/classes, which kotlinc, javac,
#     surefire and exec:exec all have on their class path (Maven puts no AAR on one)
#  3. runs aapt once over the app's res and every AAR's res: the resource apk ($OUT/resources.ap_,
#     for Robolectric) and R.java for the app package, plus a small R for every other package
#     (extra app packages, each AAR's package) that inherits the app R's fields
# Usage: android-res.sh BASEDIR OUTDIR FRAMEWORK MANIFEST [EXTRA_PACKAGES [EXTRA_RES_DIRS]]
#   FRAMEWORK: framework-res.apk or an android-all jar that aapt can read (API <= 34)
#   EXTRA_PACKAGES, EXTRA_RES_DIRS: colon-separated lists, may be empty
set -euo pipefail
BASE=$1 OUT=$2 FRAMEWORK=$3 MANIFEST=$4 EXTRA=${5:-} EXTRA_RES=${6:-}
LIST=$OUT/aar.list
AARS=$OUT/aars
CLASSES=$OUT/classes
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "framework apk $FRAMEWORK not found" >&2; exit 1; }
# another set of AARs than last time (versions or profile changed): start from empty
# target/aars and target/classes, or classes of AARs no longer used would stay behind
if ! cmp -s "$LIST" "$AARS/.aar.list"; then
  rm -rf "$AARS" "$CLASSES"
fi
mkdir -p "$AARS" "$CLASSES" "$GEN"
cp "$LIST" "$AARS/.aar.list"

# -S order is priority order (first wins): the app's res, then the AARs in resolution order
res_args=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
if [ -n "$EXTRA_RES" ]; then
  IFS=: read -r -a extra_res <<<"$EXTRA_RES"
  for r in "${extra_res[@]}"; do [ -d "$r" ] && res_args+=(-S "$r"); done
fi
ASSETS=$OUT/merged-assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
pkgs=()
[ -n "$EXTRA" ] && IFS=: read -r -a pkgs <<<"$EXTRA"

# lines look like "   androidx.core:core:aar:1.5.0:compile:~/.m2/.../core-1.5.0.aar -- module ..."
while read -r ga aar; do
  d="$AARS/${ga/:/_}"
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    case "$ga" in
      # pre-AndroidX AARs: rewritten to AndroidX by Jetifier first
      com.alibaba:arouter-api|com.alibaba.android:vlayout|com.yalantis:ucrop|io.github.scwang90:*)
        java -cp "$OUT/jetifier/*" "$BASE/src/build/Jetify.java" "$aar" "$d.jetified.aar"
        aar=$d.jetified.aar ;;
    esac
    unzip -q -o "$aar" -d "$d"
    # aapt2-era values that aapt v1 rejects: <id name=".."/> tags, a format="" on a
    # re-declared android: attribute inside a declare-styleable, a fraction in a <dimen>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[^<]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    fi
    touch "$d/.unpacked"
  fi
  m="$CLASSES/.aar-$(basename "$d")"
  if [ ! -f "$m" ] || [ "$d/.unpacked" -nt "$m" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"
    done
    touch "$m"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$ASSETS/"
  pkg=$(tr '\n\r\t' '   ' <"$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done < <(sed -n 's/^[[:space:]]*\([^:[:space:]]*:[^:]*\):aar:.*:\(\/[^[:space:]]*\.aar\).*/\1 \2/p' "$LIST")

rm -f "$CLASSES/module-info.class"

# aapt2's <macro name="m">value</macro> (material 1.6+): expand every @macro/m and comment
# the definitions out (kept as comments so that a re-run still finds them)
dirs=(); for ((i = 1; i < ${#res_args[@]}; i += 2)); do dirs+=("${res_args[i]}"); done
MACROS=$OUT/aapt-macros.sed
{ grep -rhoE '<!?-?-?macro name="[A-Za-z0-9_]+">[^<]*</macro' "${dirs[@]}" || true; } |
  sed -E 's#^<!?-?-?macro name="([^"]+)">(.*)</macro$#\1\t\2#' | sort -u |
  awk -F'\t' '{ v = $2; gsub(/[\\&]/, "\\\\&", v); printf "s\001@macro/%s\\b\001%s\001g\n", $1, v }' >"$MACROS"
if [ -s "$MACROS" ]; then
  # rewrites unpacked AAR files only, never the project's own res
  { grep -rlE '@macro/|<macro ' "$AARS" --include='*.xml' || true; } | while read -r f; do
    sed -i -E -f "$MACROS" -e 's#<macro (name="[^"]*">[^<]*)</macro>#<!--macro \1</macro-->#g' "$f"
  done
fi

# aapt2 lets a layout say @id/x before (or in another file than) the @+id/x; aapt v1 does
# not: declare every id used anywhere in a generated values file, the last overlay
IDS=$OUT/aapt-ids/values
mkdir -p "$IDS"
dirs=(); for ((i = 1; i < ${#res_args[@]}; i += 2)); do dirs+=("${res_args[i]}"); done
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+?id/[A-Za-z0-9_]+' "${dirs[@]}" || true; } | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} >"$IDS/ids.xml"
res_args+=(-S "$OUT/aapt-ids")
pkgs=$(printf '%s\n' "${pkgs[@]}" | awk 'NF && !seen[$0]++')
APP_PKG=$(tr '\n\r\t' '   ' <"$MANIFEST" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
rm -rf "$GEN"; mkdir -p "$GEN"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs; R for $APP_PKG + $(echo "$pkgs" | grep -c .) more packages"
asset_args=()
[ -n "$(ls -A "$ASSETS")" ] && asset_args+=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$APK"

# One full R class (the app package's), made non-final; every other package (extra app
# packages and the AARs' packages) gets a small R whose nested classes extend it. Java and
# the JVM resolve inherited static fields, so androidx.appcompat.R.attr.colorPrimary
# compiles (as a constant) and the AARs' bytecode (getstatic androidx/appcompat/R$attr.x)
# links, without dozens of multi-megabyte copies of R.java.
MAIN_R="$GEN/${APP_PKG//.//}/R.java"
sed -i -E 's/^public final class R \{/public class R {/; s/^(    public static) final (class [A-Za-z0-9_]+ \{)/\1 \2/' "$MAIN_R"
types=$(sed -n -E 's/^    public static class ([A-Za-z0-9_]+) \{.*/\1/p' "$MAIN_R")
for pkg in $pkgs; do
  [ "$pkg" = "$APP_PKG" ] && continue
  f="$GEN/${pkg//.//}/R.java"; mkdir -p "$(dirname "$f")"
  {
    echo "/* generated by android-res.sh: same ids as $APP_PKG.R */"
    echo "package $pkg;"
    echo "public final class R {"
    echo "    private R() {}"
    for t in $types; do echo "    public static final class $t extends $APP_PKG.R.$t { private $t() {} }"; done
    echo "}"
  } >"$f"
done
