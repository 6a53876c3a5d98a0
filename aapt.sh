#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has written the
# paths of all resolved AARs to target/aar.list (compile/runtime scope) and target/aar-test.list (test scope).
set -euo pipefail
cd "$(dirname "$0")"
T=target

# 1. Unpack each AAR to target/aar/<name>/; its classes (classes.jar + libs/*.jar) go straight into
#    the output folder, which javac, kotlinc and surefire already have on their class paths.
rm -rf $T/aar
unpack() { # <list file> <classes dir>
  for a in $(tr ':' ' ' < "$1"); do
    d=$T/aar/$(basename "$a" .aar)
    mkdir -p "$d" "$2"
    unzip -qo "$a" -d "$d"
    # newer (aapt2-built) AARs write <id name="x"/>; Debian's aapt (v1) only reads <item type="id" name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack $T/aar.list $T/classes
unpack $T/aar-test.list $T/test-classes

# 2. Resources: app first (the first -S wins), the stand-in databinding package, then every main AAR.
res=(-S src/main/res -S stubs/res)
pkgs=androidx.databinding.library
for a in $(tr ':' ' ' < $T/aar.list); do
  d=$T/aar/$(basename "$a" .aar)
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  # a library with resources (non-empty R.txt) reads its own <package>.R: have aapt write that too
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done

mkdir -p $T/generated-sources/r
echo "aapt: $((${#res[@]} / 2)) res dirs; R.java for org.melvedor.android:$pkgs"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" \
  --extra-packages "$pkgs" \
  -J $T/generated-sources/r \
  -F $T/resources.apk
